// Stand-in for GDT's AdData: the data of a loaded express ad.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
