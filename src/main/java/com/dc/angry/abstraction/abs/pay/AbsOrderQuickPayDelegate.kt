/*
 * Runs one purchase in three steps: look up the product, ask the backend for an order, then hand
 * both to the channel's suspend platformPay. Subclasses supply the channel data, the provider
 * name, the dimension flag and platformPay. payHelper is injected in onPrepare, which must run
 * before pay. A failure at any step ends the task with that error.
 */
package com.dc.angry.abstraction.abs.pay

import android.app.Activity
import com.alibaba.fastjson.JSONObject
import com.dc.angry.abstraction.InjectSer
import com.dc.angry.abstraction.InjectUtil
import com.dc.angry.api.bean.pay.NativeProductInfo
import com.dc.angry.api.bean.service.pay.data.OrderIdWithExtra
import com.dc.angry.api.bean.service.pay.data.PayOrderInfo
import com.dc.angry.api.interfaces.pay.IPayDelegate
import com.dc.angry.api.interfaces.pay.IProductManager
import com.dc.angry.api.service.external.IPayService
import com.dc.angry.api.service.helper.IPayHelper
import com.dc.angry.base.task.ITask
import com.dc.angry.base.task.Tasker
import com.dc.angry.utils.common.UIHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/**
 * Pay with an order of the SDK's backend: product, then order, then the channel's own pay.
 */
abstract class AbsOrderQuickPayDelegate(private val productManager: IProductManager) : IPayDelegate {

    @InjectSer(clazz = IPayHelper::class)
    lateinit var payHelper: IPayHelper

    override fun onPrepare() {
        InjectUtil.inject(this)
    }

    override fun pay(activity: Activity, role: IPayService.Role, productId: String, payload: String): ITask<PayOrderInfo> {
        return Tasker.just(productId).hookMap<PayOrderInfo> { id, await ->
            val product = productManager.getProduct(id)
            if (product == null) {
                // An unknown id fails with code 0 and the id as the message. The error text then
                // reads PAY_PRODUCT_NOT_FOUND(0): <id>.
                await.onError(IPayService.PayExFactory.PAY_PRODUCT_NOT_FOUND.create(null, 0, id))
                // Stops here. Without this return, order would run with a null product.
                return@hookMap
            }
            payHelper.order(id, payload, getServiceProvider(), getPayDimensionFlag(), generateChannelData(product, role))
                .await({ order ->
                    // The channel's pay screen opens on the main thread.
                    UIHandler.postDelay(Runnable {
                        val pay: suspend () -> PayOrderInfo = { platformPay(activity, role, product, order, payload) }
                        // EmptyCoroutineContext has no dispatcher. So platformPay starts on the
                        // posting thread and continues on whichever thread resumes it. The
                        // completion sends its value or its exception to await.
                        pay.startCoroutine(Continuation(EmptyCoroutineContext) { result ->
                            result.fold({ await.onSuccess(it) }, { await.onError(it) })
                        })
                    }, 0L)
                }, { await.onError(it) })
        }.toTask()
    }

    abstract suspend fun platformPay(
        activity: Activity,
        role: IPayService.Role,
        nativeProduct: NativeProductInfo,
        payCenterResponse: OrderIdWithExtra,
        payload: String
    ): PayOrderInfo

    abstract fun generateChannelData(nativeProduct: NativeProductInfo, role: IPayService.Role): JSONObject

    abstract fun getServiceProvider(): String

    abstract fun getPayDimensionFlag(): String
}
