/*
 * Wraps the list of ServiceSpecificationBean entries under one field, returning the stored list
 * itself, or null if it was never set.
 */
package com.tuya.smart.thirdpay.bean;

import java.util.List;

public class SpecificationDetailList {
    private List<ServiceSpecificationBean> specificationDetailVOList;

    public List<ServiceSpecificationBean> getSpecificationDetailVOList() {
        return specificationDetailVOList;
    }

    public void setSpecificationDetailVOList(List<ServiceSpecificationBean> specificationDetailVOList) {
        this.specificationDetailVOList = specificationDetailVOList;
    }
}
