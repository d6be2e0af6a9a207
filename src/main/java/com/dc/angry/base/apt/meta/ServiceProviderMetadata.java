/*
 * Holds everything needed to register, create, wire and drive one service.
 */
package com.dc.angry.base.apt.meta;

import com.dc.angry.base.arch.action.Action1;
import com.dc.angry.base.arch.func.Func0;
import com.dc.angry.base.config.IConfigManager;
import com.dc.angry.base.global.InitialType;

import java.util.ArrayList;
import java.util.List;

/**
 * One registration: the service is found under (path, serviceType, extra) and created by
 * serviceGetter. Generated providers fill the fields in an anonymous subclass.
 */
public class ServiceProviderMetadata<T> {

    public String path = "";
    public Class<?> serviceType;
    public String extra = "";
    public Func0<T> serviceGetter;
    /**
     * JUST unless the provider sets another InitialType.
     */
    public InitialType initialType = InitialType.JUST;
    /**
     * Starts empty. Each entry binds one dependency into the created service.
     */
    public List<ServiceFindingMetadata> serviceFindings = new ArrayList<>();
    /**
     * The only hook that gets the config manager, so the service can read its section when it
     * loads.
     */
    public OnLoadAction onLoadAction;
    /**
     * Receives the created service as an Object. Unlike load, start and unload get no config.
     */
    public Action1<Object> onStartAction;
    public Action1<Object> onUnloadAction;

    /**
     * Not generic, so that a raw subclass still takes (Object, IConfigManager).
     */
    public interface OnLoadAction {
        void call(Object service, IConfigManager configManager);
    }
}
