/*
 * Manages ads by id: create one for a position, then load, check, show and destroy it. Errors of
 * this service use AdExFactory.
 */
package com.dc.angry.api.service.external;

import com.dc.angry.api.exception.IExFactory;
import com.dc.angry.base.arch.AngryVoid;
import com.dc.angry.base.task.ITask;

import java.util.Map;

public interface IAdManagerService {

    void setRegulationsStatus(boolean ageRestrictions, boolean pipl, boolean childRestrictions);

    /**
     * Creates an ad for the position and returns its id.
     */
    String create(String positionId);

    /**
     * Like create, but it also names the ad type.
     */
    String createWithType(String positionId, String adTypeName);

    /**
     * The task ends with an AdLoadResult, whose success flag, code and msg describe the outcome.
     */
    ITask<AdLoadResult> load(String id, int timeout);

    void destroy(String id);

    /**
     * Whether the ad is ready to show.
     */
    boolean getStatus(String id);

    /**
     * AngryVoid: the task carries no value, only completion or failure.
     */
    ITask<AngryVoid> show(String id);

    void setEvent(String eventId, Map<String, Object> data);

    enum AdExFactory implements IExFactory {
        AD_NOT_READY,
        AD_PLAYBACK_FAILED,
        AD_USER_CANCEL_WATCH,
        AD_PARAM_ERROR
    }

    class AdLoadResult {
        public final boolean success;
        public final int code;
        public final String msg;

        public AdLoadResult(boolean success, int code, String msg) {
            this.success = success;
            this.code = code;
            this.msg = msg;
        }
    }
}
