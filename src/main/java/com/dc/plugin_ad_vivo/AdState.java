package com.dc.plugin_ad_vivo;

/**
 * States of one ad helper, from NoLoad through loading to showing.
 */
public enum  AdState {
    NoLoad,
    LoadReady, //可播放
    LoadError,
    OnShow, //正在播放过程中
    ShowSuccess, //播放成功
    ShowError, //播发失败
}
