package com.tuya.smart.family.service;

import com.tuya.smart.family.api.AbsFamilyBusinessService;

/**
 * The app has no family pages of its own, so none is ever on top.
 */
public class FamilyBusinessServiceImpl extends AbsFamilyBusinessService {
    @Override
    public boolean noFamilyActivityInTop() {
        return true;
    }
}
