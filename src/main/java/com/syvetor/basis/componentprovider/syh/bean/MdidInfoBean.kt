package com.syvetor.basis.componentprovider.syh.bean

/**
 * The device ids the MSA (mdid) SDK gives: OAID and CDID.
 */
class MdidInfoBean(val oaid: String?, val cdid: String?)
