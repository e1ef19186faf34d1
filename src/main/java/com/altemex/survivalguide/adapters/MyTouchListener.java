package com.altemex.survivalguide.adapters;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.altemex.survivalguide.LoadItem;
import com.altemex.survivalguide.MyApplication;

/**
 * Set on a page's TextView in place of its movement method: a tap on a link of the HTML text opens
 * the link's target, an entry, a page or a web address, through LoadItem.
 */
public class MyTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TextView widget = (TextView) v;
        Layout layout = widget.getLayout();
        if (layout == null || !(widget.getText() instanceof Spanned))
            return false;
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        URLSpan[] links = ((Spanned) widget.getText()).getSpans(offset, offset, URLSpan.class);
        if (links.length == 0)
            return false;
        if (event.getAction() == MotionEvent.ACTION_UP)
            new LoadItem(links[0].getURL(), MyApplication.GetContext.context);
        return true;
    }
}
