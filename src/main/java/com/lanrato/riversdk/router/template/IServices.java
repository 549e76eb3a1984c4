/*
 * A service that a CUSTOM_SERVICE route names; RiverRouter creates it once and calls init with
 * the application context.
 */
package com.lanrato.riversdk.router.template;

import android.content.Context;

public interface IServices {
    void init(Context context);
}
