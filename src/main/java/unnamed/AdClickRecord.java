/*
 * Holds one ad click (title, app package name and click time) with plain accessors, and decides
 * from the stored click time whether the click has expired. Gson maps the package name and click
 * time through their SerializedName keys, and maps adTitle under its field name. Every method
 * times its own body with System.currentTimeMillis and prints only when that elapsed time exceeds
 * a fixed bound.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickRecord {
   private String adTitle;
   @SerializedName("adAppPackageName")
   private String adAppPackageName;
   /**
    * Milliseconds on the System.currentTimeMillis clock, because isClickExpired subtracts it from
    * that clock; it stays 0 until set or deserialized.
    */
   @SerializedName("clickTime")
   private long clickTime;

   public void setAdAppPackageName(String adAppPackageName) {
      long time = System.currentTimeMillis();
      this.adAppPackageName = adAppPackageName;
      time = System.currentTimeMillis() - time;
      if (time > 1716205786905L) {
         System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

   }

   public long getClickTime() {
      long time = System.currentTimeMillis();
      long clickTimevar = this.clickTime;
      time = System.currentTimeMillis() - time;
      if (time > 1716205786905L) {
         System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return clickTimevar;
   }

   public void setClickTime(long clickTime) {
      long time = System.currentTimeMillis();
      this.clickTime = clickTime;
      time = System.currentTimeMillis() - time;
      if (time > 1716205786905L) {
         System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

   }

   /**
    * Expired once the current time is at least 259200000 ms past clickTime, and exactly that
    * difference already counts; an unset clickTime of 0 always reads as expired, while a clickTime
    * in the future gives a negative difference and reads as not expired.
    */
   public boolean isClickExpired() {
      long time = System.currentTimeMillis();
      // expires three days after the click
      boolean expired = System.currentTimeMillis() - this.clickTime >= 259200000L;
      time = System.currentTimeMillis() - time;
      if (time > 1716205786906L) {
         System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return expired;
   }

   public String getAdTitle() {
      long time = System.currentTimeMillis();
      String adTitlevar = this.adTitle;
      time = System.currentTimeMillis() - time;
      if (time > 1716205786905L) {
         System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return adTitlevar;
   }

   public String getAdAppPackageName() {
      long time = System.currentTimeMillis();
      String adAppPackageNamevar = this.adAppPackageName;
      time = System.currentTimeMillis() - time;
      if (time > 1716205786905L) {
         System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return adAppPackageNamevar;
   }

   public void setAdTitle(String adTitle) {
      long time = System.currentTimeMillis();
      this.adTitle = adTitle;
      time = System.currentTimeMillis() - time;
      if (time > 1716205786905L) {
         System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

   }

   @Override
   public String toString() {
      long time = System.currentTimeMillis();
      // Joins decoded text pieces with the package name, a quote, the click time and a closing
      // brace; adTitle is left out of the result.
      String text = StringDecoder.decode(new byte[] {}, new byte[] {}) + this.adAppPackageName + '\'' + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.clickTime + '}';
      time = System.currentTimeMillis() - time;
      if (time > 1716205786906L) {
         System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

      return text;
   }
}
