/*
 * Gives the device's SDK id and ends the game.
 */
package com.dc.angry.api.service.external;

public interface IDeviceService {

    /**
     * The SDK's id of this device, kept across starts.
     */
    String getDcDeviceId();

    /**
     * The game leaves: a registered exit monitor may take over, else the app ends.
     */
    void exitGame();
}
