package com.tuya.smart.upgrade.sqlite.model;

import com.tuya.smart.upgrade.bean.UpdateBean;

/**
 * The result of an update check: its status, the kept download (DOWNLOADING, DOWNLOADED) and the
 * offered version (UNDOWNLOADING).
 */
public class UpdateDOWrapper {
    public enum Status {
        DOWNLOADING, DOWNLOADED, UNDOWNLOADING, NONEWVERSION, FAILED
    }

    public final Status status;
    public final UpdateDO updateDO;
    private final UpdateBean updateBean;

    public UpdateDOWrapper(Status status, UpdateDO updateDO, UpdateBean updateBean) {
        this.status = status;
        this.updateDO = updateDO;
        this.updateBean = updateBean;
    }

    public UpdateBean getUpdateBean() {
        return updateBean;
    }
}
