package com.altemex.survivalguide.pages;

import android.app.ActionBar;
import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altemex.survivalguide.MyApplication;
import com.altemex.survivalguide.R;
import com.altemex.survivalguide.adapters.MyTouchListener;

/**
 * A page of text: the HTML string given as argument "text" under the drawable given as "header".
 */
public class page_basic extends Fragment {

    /**
     * Sets the page's text and header image.
     */
    public page_basic setPage(int text, int header) {
        Bundle args = new Bundle();
        args.putInt("text", text);
        args.putInt("header", header);
        setArguments(args);
        return this;
    }

    /**
     * Sets the page's text and header image, and the drawer entry that it marks when shown.
     */
    public page_basic setPage(int text, int header, String id) {
        setPage(text, header).getArguments().putString("id", id);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_basic, container, false);
        ImageView header = (ImageView) view.findViewById(R.id.page_header);
        header.setImageResource(getArguments().getInt("header"));

        showHtml((TextView) view.findViewById(R.id.page_text), getString(getArguments().getInt("text")));
        return view;
    }

    /**
     * Shows HTML in a page's text view, in the light font, with a tap on a link opening its target.
     */
    static void showHtml(TextView myTextView, String html) {
        myTextView.setTypeface(MyApplication.Fonts.light);
        myTextView.setText(Html.fromHtml(html));
        myTextView.setMovementMethod(null);
        myTextView.setOnTouchListener(new MyTouchListener());
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Minecraft Survival Guide");
        ActionBar actionBar = getActivity().getActionBar();
        actionBar.setSubtitle(null);
        if (getArguments().getString("id") != null)
            ((MyApplication) getActivity().getApplicationContext()).setSelectedItem(getArguments().getString("id"));
    }
}
