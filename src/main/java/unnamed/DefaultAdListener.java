/*
 * Implements AdListener as a do-nothing listener. It ignores every ad event and load result, and
 * getAdId returns an empty string. A caller can pass it wherever a listener is required but no
 * reaction to ad loading, showing, clicking, closing or errors is wanted.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public class DefaultAdListener implements AdListener {
    @Override
    public void onAdError(ContentAdType type, String error) {
        // Both the ad type and the error text are dropped, so ad errors sent to this listener
        // leave no trace.
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205793040L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onAdLoaded() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205793040L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onAdShown(ContentAdType type) {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205793040L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onAdClicked(ContentAdType type) {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205793040L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onAdClosed(ContentAdType type) {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205793040L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public String getAdId() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205793040L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // Returns an empty string rather than null, so code that reads the id always gets a
        // non-null value.
        return "";
    }

    @Override
    public void onLoaded() {
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205793040L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    public void onLoadedError(String s) {
        // The load error message is discarded just like ad errors, and nothing is retried or
        // recorded.
        long startTime=System.currentTimeMillis();
        long elapsed=System.currentTimeMillis()-startTime;
        if(elapsed>1716205793040L){ System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
