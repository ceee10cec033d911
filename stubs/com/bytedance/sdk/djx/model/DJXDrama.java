// Stand-in for Pangle drama (DJX) SDK's DJXDrama: one drama (never handed out here: no drama can be had).
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public int status;
    public int total;
    public int index;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;
}
