/*
 * Gives a view a rounded outline and clips its drawing to that outline, on API 21 and later. type
 * picks the rounded corners. Type 1 rounds all four corners. The other types stretch the rectangle
 * past some edges so only the corners left inside the view stay rounded. A null view, type 0 or an
 * older API does nothing. Unknown types leave the outline empty.
 */
package com.ju.component.rights.gamesdk.util;

import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ViewOutlineHelper {
    public static void applyOutline(View v, int type, int radius) {
        if (v == null || type == 0 || Build.VERSION.SDK_INT < 21) {
            return;
        }

        // Extending the rect past an edge leaves only the remaining corners rounded.
        v.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Corners kept: 2 top-left, 3 top-right, 4 bottom-right, 5 bottom-left, 6 left
                // side, 7 top side, 8 right side, 9 bottom side. For example, a 100x50 view with
                // type 2 and radius 10 gets the rect 0,0,110,60, so only the corner at 0,0 lies
                // inside the view.
                switch (type) {
                    case 1:
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                        break;
                    case 2:
                        outline.setRoundRect(0, 0, view.getWidth() + radius, view.getHeight() + radius,
                                radius);
                        break;
                    case 3:
                        outline.setRoundRect(-radius, 0, view.getWidth(), view.getHeight() + radius,
                                radius);
                        break;
                    case 4:
                        outline.setRoundRect(-radius, -radius, view.getWidth(), view.getHeight(),
                                radius);
                        break;
                    case 5:
                        outline.setRoundRect(0, -radius, view.getWidth() + radius, view.getHeight(),
                                radius);
                        break;
                    case 6:
                        outline.setRoundRect(0, 0, view.getWidth() + radius, view.getHeight(), radius);
                        break;
                    case 7:
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + radius, radius);
                        break;
                    case 8:
                        outline.setRoundRect(-radius, 0, view.getWidth(), view.getHeight(), radius);
                        break;
                    case 9:
                        outline.setRoundRect(0, -radius, view.getWidth(), view.getHeight(), radius);
                        break;
                    default:
                        break;
                }
            }
        });

        // Without clipping, the outline would only shape the shadow and would not crop the
        // content.
        v.setClipToOutline(true);
    }
}
