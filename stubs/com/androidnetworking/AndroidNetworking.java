// Stand-in for the networking library, which no registry here serves: only the members the app
// calls.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    public static void initialize(Context context) {
    }

    public static ANRequest get(String url) {
        return new ANRequest(url);
    }
}
