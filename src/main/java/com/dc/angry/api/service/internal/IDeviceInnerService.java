/*
 * Lets services register exit monitors. Each Func0 returns whether it handled the exit.
 */
package com.dc.angry.api.service.internal;

import com.dc.angry.base.arch.func.Func0;

public interface IDeviceInnerService {

    /**
     * A monitor that returns true takes over the game's exit.
     */
    void registerExitMonitor(Func0<Boolean> monitor);
}
