/*
 * Stand-in for fresco-helper's com.facebook.fresco.helper.Phoenix, which no registry serves: loads a
 * local file path or a web address into a Fresco SimpleDraweeView.
 */
package com.facebook.fresco.helper;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

public class Phoenix {
    private final SimpleDraweeView view;

    private Phoenix(SimpleDraweeView view) {
        this.view = view;
    }

    public static Phoenix with(SimpleDraweeView view) {
        return new Phoenix(view);
    }

    public void load(String path) {
        if (path == null) {
            return;
        }
        Uri uri = path.startsWith("http://") || path.startsWith("https://")
                ? Uri.parse(path) : Uri.fromFile(new File(path));
        view.setImageURI(uri);
    }
}
