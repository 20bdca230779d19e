package com.tuya.smart.tuyaconfig.base.bean;

public class GwInfoBean {
}
