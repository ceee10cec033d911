package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class InterstitialAdWrapper extends PositionAdLoader2 {

    public InterstitialAdWrapper(Card card, PositionConfigBean configBean) {
        super(card, configBean);
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionName + StringDecoder.decode(new byte[]{}, new byte[]{}) + card.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + configInfo + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onActivityEvent(Activity activity, int event) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canSkip() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void tryLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        if (!adLoader.isReady())
        {
            Logger.info(logTag, logPrefix + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716205786932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.tryLoad(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), saveToFile);
        if (currentLoader == null) {
            addLoader(loaderList, adLoader);
        } else {
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            releaseLoader(adLoader, false);
            addLoader(loaderList, adLoader);
            reportLoader(adLoader);
        }
        super.showAd(adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716205786932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
