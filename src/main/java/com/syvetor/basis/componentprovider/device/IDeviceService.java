package com.syvetor.basis.componentprovider.device;

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

/**
 * The device's ids: device id, tag, cdid, the MSA (oaid) ids and the source id.
 */
public interface IDeviceService {

    /**
     * May be null.
     */
    String getDeviceId();

    String getDeviceTag();

    String getCdid();

    MdidInfoBean getMdidInfo();

    /** Encodes a device id for the server. */
    String encode(String value);

    /**
     * DeviceService returns itself.
     */
    IDeviceService getSessionInfo();

    /** The source id of the install. */
    String getSid();
}
