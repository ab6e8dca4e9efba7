// Stand-in for the IbraToast library, which no registry serves: shows the text as a plain
// android.widget.Toast.
package com.ibrahimodeh.ibratoastlib;

import android.content.Context;
import android.widget.Toast;

public class IbraToast {

    private final Toast toast;

    private IbraToast(Toast toast) {
        this.toast = toast;
    }

    public static IbraToast makeText(Context context, String text, int duration) {
        return new IbraToast(Toast.makeText(context, text, duration));
    }

    public void show() {
        toast.show();
    }
}
