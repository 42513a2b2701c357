/* Stand-in for the LoopMe SDK's banner view: not the vendor's code; a frame of the given pixel size that stays hidden until its banner is shown. */
package com.loopme;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LoopMeBannerView extends FrameLayout {

    public LoopMeBannerView(Context context, int width, int height) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        setVisibility(View.GONE);
    }
}
