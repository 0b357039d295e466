// Stand-in for MVPArms (com.jess.arms): image loader handed to presenters (the app calls none of its methods).
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
