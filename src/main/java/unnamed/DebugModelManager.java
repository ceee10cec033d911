package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {
    private static volatile DebugModelManager instance;
    private List<DebugModel> models;

    private DebugModelManager(Context context) {
        models = new ArrayList<>();
    }

    public static DebugModelManager getInstance(Context context) {
        long start = System.currentTimeMillis();


        if (instance == null) {
            synchronized (DebugModelManager.class) {
                try {
                    if (instance == null) {
                        instance = new DebugModelManager(context);
                    }
                } catch (Throwable e) {
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1716205788197L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        DebugModelManager result = instance;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205788197L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public List<DebugModel> getModels() {
        long start = System.currentTimeMillis();


        List<DebugModel> result = models;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205788197L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public DebugModelManager addModel(DebugModel model) {
        long start = System.currentTimeMillis();


    long duration = System.currentTimeMillis() - start;
        if (duration > 1716205788197L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    return this;
    }

    public DebugModel getModel(long id) {
        long start = System.currentTimeMillis();


        DebugModel result = null;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205788197L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public DebugModelManager clearModels() {
        long start = System.currentTimeMillis();


        models.clear();

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205788197L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return this;
    }

    public void removeModel(DebugModel model) {
        long start = System.currentTimeMillis();


        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205788197L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void syncModels() {
        long start = System.currentTimeMillis();


        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205788197L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
