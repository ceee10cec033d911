// Stand-in for Sensors Analytics' SensorsDataInstrumented marker annotation (the analytics SDK is not served by any registry).
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SensorsDataInstrumented {
}
