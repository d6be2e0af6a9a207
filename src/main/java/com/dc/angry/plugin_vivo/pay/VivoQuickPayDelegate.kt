/*
 * Pays for a pay-center order through the vivo union SDK and turns its callback into a suspending
 * result. platformPay builds and signs a VivoPayInfo from the product, role and pay-center
 * response, calls VivoUnionSDK.payV2, and resumes the coroutine from the callback with a
 * PayOrderInfo or a pay exception. On success it first reports the vivo transaction number back to
 * the SDK. The injected vivo login service supplies the user id on the order and the token in the
 * channel data, so injection must finish before either path runs.
 */
package com.dc.angry.plugin_vivo.pay

import android.app.Activity
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.dc.angry.abstraction.InjectSer
import com.dc.angry.abstraction.abs.pay.AbsOrderQuickPayDelegate
import com.dc.angry.api.bean.pay.NativeProductInfo
import com.dc.angry.api.bean.service.pay.data.OrderIdWithExtra
import com.dc.angry.api.bean.service.pay.data.PayOrderInfo
import com.dc.angry.api.interfaces.pay.IProductManager
import com.dc.angry.api.service.external.IPayService
import com.dc.angry.api.service.external.ISocialLoginService
import com.dc.angry.api.service.internal.IAndroidService
import com.dc.angry.utils.common.MapUtils
import com.dc.angry.utils.common.PriceUtil
import com.vivo.unionsdk.open.VivoPayInfo
import com.vivo.unionsdk.open.VivoUnionSDK

class VivoQuickPayDelegate(
    private val appId: String,
    private val appKey: String,
    private val cpId: String,
    productManager: IProductManager
) : AbsOrderQuickPayDelegate(productManager) {

    @InjectSer(clazz = IAndroidService::class)
    lateinit var androidService: IAndroidService

    /**
     * The extra "vivo" selects the vivo login service; getUserId and getUserToken read it, and
     * being lateinit it throws if read before injection.
     */
    @InjectSer(clazz = ISocialLoginService::class, extra = "vivo")
    lateinit var socialLoginService: ISocialLoginService

    /**
     * Suspends until payV2 calls back. Rounding guards against float error: remoteAmount "6.99"
     * becomes 698.99994 after toFloat()*100 and rounds to "699". The ext info joins server and
     * role, so server "s1" and role "42" give "s1 | 42". The callback should resume the coroutine
     * only once.
     */
    override suspend fun platformPay(
        activity: Activity,
        role: IPayService.Role,
        nativeProduct: NativeProductInfo,
        payCenterResponse: OrderIdWithExtra,
        payload: String
    ): PayOrderInfo {
        // The signed OrderInfo repeats the fields set on the builder (amount, order number, name,
        // notify URL, ext info), so change both together or the signature will not match the
        // order. Amounts are sent as whole hundredths, for example a remote amount of "6" becomes
        // "600".
        return MapUtils.suspendWithTryCatch { susCoroutine ->
            val payInfo = VivoPayInfo.Builder()
                .setAppId(appId)
                .setCpOrderNo(payCenterResponse.order_id)
                .setProductDesc(nativeProduct.productName)
                .setOrderAmount(Math.round(nativeProduct.remoteAmount.toFloat()*100).toString())
                .setProductName(nativeProduct.productName)
                .setVivoSignature(
                    VivoSigner.signOrder(
                        VivoPayService.OrderInfo(
                            appId,
                            payCenterResponse.order_id,
                            nativeProduct.productName,
                            nativeProduct.productName,
                            Math.round(nativeProduct.remoteAmount.toFloat()*100).toString(),
                            cpId,
                            appKey,
                            JSON.parseObject(payCenterResponse.extra)
                                .getString("sync_url"),
                            "${role.serverId} | ${role.roleId}"
                        )
                    )
                )
                .setNotifyUrl(JSON.parseObject(payCenterResponse.extra).getString("sync_url"))
                .setExtInfo("${role.serverId} | ${role.roleId}")
                .setExtUid(getUserId())
                .build()

            // result codes: 0 = paid, -1 = cancelled by the user, anything else = failure
            VivoUnionSDK.payV2(activity, payInfo) { code, resultInfo ->
                when (code) {
                    // The transaction is reported before resuming, so the report runs even if the
                    // caller is cancelled. The result carries the pay-center order id, not the
                    // vivo transNo.
                    0 -> {
                        reportOrderComplete(resultInfo.transNo)

                        // item1 is parsed with toFloat, so it must be numeric text; item2 is
                        // passed through as the currency.
                        val amountWithCurrency = PriceUtil.amount(
                            nativeProduct.configAmount,
                            nativeProduct.remoteAmount,
                            nativeProduct.configCurrency,
                            nativeProduct.remoteCurrency
                        )
                        susCoroutine.resumeWith(
                            Result.success(
                                PayOrderInfo(
                                    payCenterResponse.order_id,
                                    false,
                                    amountWithCurrency.item1.toFloat(),
                                    amountWithCurrency.item2
                                )
                            )
                        )
                    }

                    -1 -> {
                        // A user cancel maps to PAY_PURCHASE_CANCELED, so callers can tell it from
                        // a real failure.
                        susCoroutine.resumeWith(Result.failure(IPayService.PayExFactory.PAY_PURCHASE_CANCELED.create()))
                    }

                    else -> {
                        // Every other code, including unknown ones, becomes PAY_UNKNOWN.
                        susCoroutine.resumeWith(Result.failure(IPayService.PayExFactory.PAY_UNKNOWN.create()))
                    }
                }
            }
        }
    }

    private fun reportOrderComplete(transOrderNumber: String) {
        // An empty or null transaction number is skipped, so the SDK is never sent an empty entry.
        if (TextUtils.isEmpty(transOrderNumber)) {
            return
        }
        VivoUnionSDK.reportOrderComplete(listOf(transOrderNumber), false)
    }


    /**
     * The token is an empty string when nobody is logged in.
     */
    override fun generateChannelData(
        nativeProduct: NativeProductInfo,
        role: IPayService.Role
    ): JSONObject {
        return JSONObject().apply {
            this["role_name"] = role.roleName
            this["goods_name"] = nativeProduct.productName
            this["token"] = getUserToken()
        }
    }

    private fun getUserToken() = socialLoginService.getLoginInfo()?.token ?: ""

    private fun getUserId(): String {
        // Without login info this returns a single space, unlike getUserToken, which returns an
        // empty string.
        return socialLoginService.getLoginInfo()?.uid ?: " "
    }

    override fun getServiceProvider(): String {
        // Matches the "vivo" extra used to select the login service.
        return "vivo"
    }

    override fun getPayDimensionFlag(): String {
        return "250"
    }
}
