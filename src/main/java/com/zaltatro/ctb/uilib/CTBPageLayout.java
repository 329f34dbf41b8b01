/*
 * Builds a page frame as a RelativeLayout: an optional title bar across the top, made from styled
 * XML attributes, and a content area that fills the rest. The view with id
 * ctbPageContentContainer, declared anywhere inside this layout, is moved into that content area.
 * The constructor reads the attributes and then runs initLayout. placeContent runs from
 * onFinishInflate and again from onLayout while the container is still unfound, and it records
 * contentParent and contentIndex. showTip, hideTip and the auth-failed overlay all insert their
 * views through those shared fields, while the loading dialog and the score view are each kept as
 * one cached instance.
 */
package com.zaltatro.ctb.uilib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CTBPageLayout extends RelativeLayout {

    private static final String LOG_TAG = "CTBPageLayout";

    /**
     * 标题类型,文字型.
     */
    public static final int TITLE_TYPE_TEXT = 1;

    /**
     * 标题类型,图片型.
     */
    public static final int TITLE_TYPE_IMAGE = 2;

    /**
     * These four values are read from the styled attributes only during construction, and
     * initLayout runs only from the constructor, so changing them later would not rebuild the
     * title bar.
     */
    private String pageTitle;
    private boolean showTitle;
    private int titleContentType;
    private boolean showBackButton;

    /**
     * A non-null drawable or text for a side makes initLayout add that side's view to the title
     * bar.
     */
    private Drawable leftButtonDrawable;
    private String leftButtonText;
    private Drawable rightButtonDrawable;
    private String rightButtonText;

    /**
     * Set by placeContent; once it is non-null, later placeContent calls do nothing.
     */
    private View pageContentContainer;
    /**
     * The view hidden while a tip is shown; when no ctbPageContentView exists it is the container
     * itself.
     */
    private View pageContentView;
    /**
     * Together with contentIndex, this gives the parent and position where showTip inserts its tip
     * container; createAuthFailedView appends its overlay to the same parent.
     */
    private ViewGroup contentParent;
    private int contentIndex;

    /**
     * Created in the constructor, so it already exists when placeContent first runs from
     * onFinishInflate.
     */
    private ViewGroup contentLayout;
    private RelativeLayout titleLayout;
    private TextView titleTextView;
    /**
     * Either built in initLayout or created on demand by setTitleRightText; its visibility and
     * width decide the title padding in onLayout.
     */
    private TextView titleRightView;
    private TextView unusedTextView;

    /**
     * Created on the first showLoading call and reused afterwards, so it keeps the title given by
     * that first call.
     */
    private ProgressDialog progressDialog;
    /**
     * The tip text view is reused across showTip calls, while the container around it is replaced
     * on each call.
     */
    private TextView tipView;
    private RelativeLayout tipContainer;

    /**
     * Built once, when a content parent is known; later it is only shown again or hidden.
     */
    private RelativeLayout authFailedLayout;
    private TextView authFailedTextView;
    /**
     * At most one score view at a time, added directly to this layout rather than to the content
     * parent.
     */
    private ScoreInfoView scoreInfoView;

    /**
     * The inflation constructor, which delegates with defStyle 0.
     */
    public CTBPageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CTBPageLayout(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Unset attributes fall back to these defaults: title shown, text title type and back
        // button shown.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CTBPageLayout, 0, 0);

        showTitle = a.getBoolean(R.styleable.CTBPageLayout_ifShowTitle, true);
        titleContentType = a.getInt(R.styleable.CTBPageLayout_titleContentViewType,
                TITLE_TYPE_TEXT);
        pageTitle = a.getString(R.styleable.CTBPageLayout_pageTitleText);
        showBackButton = a.getBoolean(R.styleable.CTBPageLayout_ifShowBackButton, true);

        leftButtonDrawable = a.getDrawable(R.styleable.CTBPageLayout_leftButton);
        leftButtonText = a.getString(R.styleable.CTBPageLayout_leftButtonText);
        rightButtonDrawable = a.getDrawable(R.styleable.CTBPageLayout_rightButton);
        rightButtonText = a.getString(R.styleable.CTBPageLayout_rightButtonText);

        // The TypedArray must not be read after recycle, so every attribute value is copied into a
        // field first.
        a.recycle();

        // Must run after the fields above are set, because every builder method reads them.
        initLayout(context);
    }

    private void initLayout(final Context context) {
        // A fixed id, so the page can be found by id from outside.
        setId(R.id.ctbPageLayout);

        if (showTitle) {
            titleLayout = createTitleLayout(context);

            // add left button
            if (null != leftButtonDrawable || null != leftButtonText) {
                // A custom left view wins over the back button: with leftButtonText "Edit" and
                // ifShowBackButton true, only the Edit view is added.
                titleLayout.addView(createTitleLeftView(context));
            } else if (showBackButton) {
                titleLayout.addView(createBackButton(context));
            }

            // add title
            if (TITLE_TYPE_TEXT == titleContentType) {
                titleTextView = createTitleTextView(context);
                titleLayout.addView(titleTextView);
            } else if (TITLE_TYPE_IMAGE == titleContentType) {
                titleLayout.addView(createTitleImageView(context));
            }

            // add right button
            if (null != rightButtonDrawable || null != rightButtonText) {
                titleRightView = createTitleRightView(context);
                titleLayout.addView(titleRightView);
            }

            // The title bar is added first and carries id ctbTitleLayout, which the content
            // layout's BELOW rule refers to.
            addView(titleLayout);
        }

        contentLayout = createContentLayout(context);
        addView(contentLayout);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The title padding needs the right view's measured width, which is only known after
        // super.onLayout.
        super.onLayout(changed, l, t, r, b);

        if (null != titleTextView) {
            // The padding goes on both sides so the centered text stays centered and is ellipsized
            // before it reaches the right view. For example, a visible right view 60 px wide with
            // an x5 of 6 px gives 66 px on each side; otherwise the x40 offset is used.
            int padding = getResources().getDimensionPixelOffset(R.dimen.x40);
            if (null != titleRightView && View.VISIBLE == titleRightView.getVisibility()) {
                padding = titleRightView.getWidth() + getResources().getDimensionPixelOffset(R.dimen.x5);
            }
            titleTextView.setPadding(padding, 0, padding, 0);
        }

        // Retries the content search on every layout pass while the container has not yet been
        // found.
        placeContent();
    }

    /**
     * Places the inflated content before the page is attached: moved in the first layout, its
     * views would be detached and attached again, and a spinner drops the selection it has yet to
     * report.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        placeContent();
    }

    /**
     * findViewById searches this whole layout's tree, so the container is found wherever it was
     * declared. It is detached from its old parent first, because addView fails on a view that
     * still has a parent. Moving it into contentLayout places it below the title bar.
     */
    private void placeContent() {
        if (null == pageContentContainer) {
            pageContentContainer = findViewById(R.id.ctbPageContentContainer);
            if (null != pageContentContainer) {
                ViewGroup pageContentParent = (ViewGroup) pageContentContainer.getParent();
                if (null != pageContentParent) {
                    pageContentParent.removeView(pageContentContainer);
                }
                contentLayout.addView(pageContentContainer);
            }

            // find content view, falling back to the content container
            pageContentView = findViewById(R.id.ctbPageContentView);
            if (null == pageContentView) {
                pageContentView = pageContentContainer;
                contentParent = contentLayout;
            } else {
                contentParent = (ViewGroup)pageContentView.getParent();
            }

            // find content view's index
            contentIndex = contentParent.indexOfChild(pageContentView);
            if (-1 == contentIndex) {
                contentIndex = 0;
            }
        }
    }

    /**
     * The bar's height comes from the y40 dimension and it is pinned to the top; setVipMode can
     * later replace its common_blue background.
     */
    private RelativeLayout createTitleLayout(Context context) {
        RelativeLayout ret = new RelativeLayout(context);
        ret.setId(R.id.ctbTitleLayout);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen.y40));
        lp.addRule(ALIGN_PARENT_TOP);
        ret.setLayoutParams(lp);
        ret.setBackgroundColor(getResources().getColor(R.color.common_blue));
        return ret;
    }

    /**
     * The BELOW rule is added only when a title bar exists; without one, the content layout fills
     * the whole page.
     */
    private RelativeLayout createContentLayout(Context context) {
        RelativeLayout ret = new RelativeLayout(context);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        if (showTitle) {
            lp.addRule(RelativeLayout.BELOW, R.id.ctbTitleLayout);
        }

        ret.setLayoutParams(lp);
        return ret;
    }

    /**
     * Centered, single-line text at 20sp that is cut with an ellipsis at the end. It stays empty
     * when pageTitle is empty, so setTitleText can fill it in later.
     */
    private TextView createTitleTextView(Context context) {
        TextView ret = new TextView(context);
        ret.setGravity(Gravity.CENTER);
        ret.setTextSize(20);
        ret.setEllipsize(TextUtils.TruncateAt.END);
        ret.setSingleLine();
        ret.setTextColor(Color.WHITE);
        if (!TextUtils.isEmpty(pageTitle)) {
            ret.setText(pageTitle);
        }

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        ret.setLayoutParams(lp);

        return ret;
    }

    /**
     * A centered image view whose fixed size comes from the x223 and x38 dimensions; it is not
     * kept in a field.
     */
    private ImageView createTitleImageView(Context context) {
        ImageView ret = new ImageView(context);

        int width = getResources().getDimensionPixelOffset(R.dimen.x223);
        int height = getResources().getDimensionPixelOffset(R.dimen.x38);
        LayoutParams lp = new LayoutParams(width, height);
        lp.addRule(CENTER_IN_PARENT);
        ret.setLayoutParams(lp);

        return ret;
    }

    /**
     * The back button sits at the left, vertically centered, with a left padding from x15 and the
     * btn_back background.
     */
    private Button createBackButton(final Context context) {
        Button ret = new Button(context);
        int width = getResources().getDimensionPixelOffset(R.dimen.x35);
        int height = getResources().getDimensionPixelOffset(R.dimen.x20);
        LayoutParams lp = new LayoutParams(width, height);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        ret.setLayoutParams(lp);

        int backPadding = getResources().getDimensionPixelOffset(R.dimen.x15);
        ret.setPadding(backPadding, 0, 0, 0);
        ret.setBackgroundResource(R.drawable.btn_back);

        ret.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click acts only when the page was built with an Activity context, and then
                // it calls onBackPressed; with any other context the click does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            }
        });

        return ret;
    }

    /**
     * Resolves the string resource and passes it to the String overload.
     */
    public void setTitleText(int id) {
        setTitleText(getResources().getString(id));
    }

    /**
     * When no text title exists, because the title bar is hidden or uses the image type, this only
     * logs an error.
     */
    public void setTitleText(String title) {
        if (null == titleTextView) {
            Log.e(LOG_TAG, "titleTextView is null!");
            return;
        }
        titleTextView.setText(title);
    }

    /**
     * The size goes through TextView.setTextSize(float), so it is taken in sp.
     */
    public void setTitleText(String title, int fontsize) {
        if (null == titleTextView) {
            Log.e(LOG_TAG, "titleTextView is null!");
            return;
        }
        titleTextView.setTextSize(fontsize);
        titleTextView.setText(title);
    }

    /**
     * Gives the text white 14sp and caps its width at x70. With no text, the view keeps at least
     * the x28 width, so a drawable-only button does not collapse. No click listener is attached
     * here.
     */
    private TextView createTitleLeftView(Context context) {
        TextView ret = new TextView(context);
        ret.setId(R.id.ctbTitleLeftView);

        int padding = getResources().getDimensionPixelOffset(R.dimen.x5);
        ret.setPadding(padding, padding, padding, padding);
        if (null != leftButtonDrawable) {
            ret.setBackgroundDrawable(leftButtonDrawable);
        }

        ret.setTextColor(Color.WHITE);
        ret.setTextSize(14);
        ret.setSingleLine();
        ret.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.x70));
        if (!TextUtils.isEmpty(leftButtonText)) {
            ret.setText(leftButtonText);
        } else {
            ret.setMinWidth(getResources().getDimensionPixelOffset(R.dimen.x28));
        }

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        lp.leftMargin = getResources().getDimensionPixelOffset(R.dimen.x10);
        ret.setLayoutParams(lp);

        return ret;
    }

    /**
     * Mirrors createTitleLeftView on the right side, with id ctbTitleRightView and a right margin
     * of x10.
     */
    private TextView createTitleRightView(Context context) {
        TextView ret = new TextView(context);
        ret.setId(R.id.ctbTitleRightView);

        int padding = getResources().getDimensionPixelOffset(R.dimen.x5);
        ret.setPadding(padding, padding, padding, padding);
        if (null != rightButtonDrawable) {
            ret.setBackgroundDrawable(rightButtonDrawable);
        }

        ret.setTextColor(Color.WHITE);
        ret.setTextSize(14);
        ret.setSingleLine();
        ret.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.x70));
        if (!TextUtils.isEmpty(rightButtonText)) {
            ret.setText(rightButtonText);
        } else {
            ret.setMinWidth(getResources().getDimensionPixelOffset(R.dimen.x28));
        }

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        lp.rightMargin = getResources().getDimensionPixelOffset(R.dimen.x10);
        ret.setLayoutParams(lp);

        return ret;
    }

    public void setTitleRightText(String text) {
        // Creates the right view on demand when a title bar exists, and at that point it takes any
        // configured right drawable. When the title bar is hidden, the call does nothing.
        if (null == titleRightView && null != titleLayout) {
            titleRightView = createTitleRightView(getContext());
            titleLayout.addView(titleRightView);
        }
        if (null != titleRightView) {
            titleRightView.setText(text);
            // Making the view visible causes the next onLayout to widen the title padding to the
            // right view's width.
            titleRightView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE makes onLayout fall back to the x40 title padding.
     */
    public void hideTitleRightView() {
        if (null != titleRightView) {
            titleRightView.setVisibility(View.GONE);
        }
    }

    public void showTitleRightView() {
        if (null != titleRightView) {
            titleRightView.setVisibility(View.VISIBLE);
        }
    }

    public void showLoading(final Context context) {
        showLoading(context, getResources().getString(R.string.tip_loading));
    }

    /**
     * Because the dialog is cached, only the text of the first call is used; an empty text there
     * becomes the tip_loading string.
     */
    public void showLoading(final Context context, final String text) {
        if (null == progressDialog) {
            ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setTitle(TextUtils.isEmpty(text) ? getResources().getString(R.string.tip_loading) : text);

            this.progressDialog = progressDialog;
        }
        progressDialog.show();
    }

    public void hideLoading() {
        // Dismissing the dialog keeps the instance, so the next showLoading shows the same dialog
        // again.
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    public void showEmptyPage(Context context, String text) {
        // Shows the empty-page tip with the icon_empty_page drawable, although the drawable is
        // applied only when the tip view is first created.
        showTip(context, getResources().getDrawable(R.drawable.icon_empty_page), text);
    }

    public void showTip(Context context, Drawable drawable, String text) {
        // Both fields are set once the content is placed, so nothing is shown before that.
        if (null == pageContentView || null == contentParent) {
            return;
        }

        // The drawable is applied only when the tip view is first built. On later calls the
        // earlier drawable stays, and the old container is taken out of the parent before a new
        // one is built.
        if (null == tipView) {
            tipView = createTipView(context, drawable);
        } else {
            tipContainer.removeView(tipView);
            contentParent.removeView(tipContainer);
        }
        tipView.setId(R.id.ctbTipView);
        tipView.setText(text);
        tipView.setVisibility(View.VISIBLE);
        // The content is hidden rather than removed, so hideTip can show it again in place.
        pageContentView.setVisibility(View.GONE);

        tipContainer = new RelativeLayout(context);
        ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        tipContainer.setLayoutParams(lp1);

        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The margins keep the tip off the container edges.
        tipParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.x10);
        tipParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.x10);
        tipParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tipView.setLayoutParams(tipParams);

        tipContainer.addView(tipView);

        // Inserting at contentIndex puts the tip where the content sits. If the content is child 2
        // of its parent, the tip container becomes child 2 and the hidden content moves to 3.
        if (-1 < contentIndex) {
            contentParent.addView(tipContainer, contentIndex);
        } else {
            contentParent.addView(tipContainer);
        }

        requestLayout();
    }

    /**
     * The drawable is drawn above the text.
     */
    private TextView createTipView(final Context context, Drawable drawable) {
        TextView ret = new TextView(context);
        ret.setTextSize(20);
        ret.setTextColor(getResources().getColor(R.color.common_light_gray));
        ret.setGravity(Gravity.CENTER);
        if (null != drawable) {
            // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to
            // its minimum size first; without them it would be drawn at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ret.setCompoundDrawables(null, drawable, null, null);
            ret.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.x10));
        }
        return ret;
    }

    /**
     * Detaches the tip and its container but keeps both fields, so a later showTip reuses the tip
     * view and takes the old container out before adding a new one.
     */
    public void hideTip() {
        if (null != tipView) {
            tipView.setVisibility(View.GONE);
            if (null != tipContainer) {
                tipContainer.removeView(tipView);
            } else {
                contentParent.removeView(tipView);
            }
        }
        if (null != tipContainer) {
            tipContainer.setVisibility(View.GONE);
            contentParent.removeView(tipContainer);
        }
        // Shows the content view again; it was hidden by showTip.
        if (null != pageContentView) {
            pageContentView.setVisibility(View.VISIBLE);
        }
    }

    public void showAuthFailed(final Context context, String text) {
        // Once built, the overlay is only given the new text and made visible again.
        if (null != authFailedLayout) {
            authFailedTextView.setText(text);
            authFailedLayout.setVisibility(View.VISIBLE);
        } else {
            createAuthFailedView(context, text);
            // not created when the content parent is not known yet
            if (null != authFailedLayout) {
                authFailedLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing until the content parent is found, leaving authFailedLayout null.
     */
    private void createAuthFailedView(final Context context, String text) {
        if (null == contentParent) {
            return;
        }
        authFailedLayout = new RelativeLayout(context);
        authFailedLayout.setBackgroundColor(getResources().getColor(R.color.common_dark_gray_alpha50));

        authFailedTextView = new TextView(context);
        authFailedTextView.setBackgroundResource(R.drawable.icon_tip_auth_failed);
        // These padding values are raw pixels, unlike the dimension-based offsets used elsewhere.
        authFailedTextView.setPadding(120, 150, 20, 20);
        authFailedTextView.setText(text);
        authFailedTextView.setTextSize(18);
        // Adds 3 px of extra spacing and multiplies the line height by 1.5.
        authFailedTextView.setLineSpacing(3, 1.5f);
        LayoutParams lp = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.setMargins(
                0,
                context.getResources().getDimensionPixelOffset(R.dimen.x70),
                0,
                0
        );
        authFailedTextView.setLayoutParams(lp);
        authFailedLayout.addView(authFailedTextView);

        ImageView closeView = new ImageView(context);
        closeView.setImageResource(R.drawable.icon_tip_close);
        LayoutParams lp2 = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        int rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.x33);
        lp2.setMargins(
                0,
                context.getResources().getDimensionPixelOffset(R.dimen.x65),
                rightMargin,
                0
        );
        closeView.setLayoutParams(lp2);
        // Closing only hides the overlay and keeps it attached, so showAuthFailed can show it
        // again.
        closeView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                authFailedLayout.setVisibility(View.GONE);
            }
        });
        authFailedLayout.addView(closeView);

        LayoutParams lp1= new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        authFailedLayout.setLayoutParams(lp1);

        contentParent.addView(authFailedLayout);
    }

    public void showScoreInfo(Context context, int score, String message, int totalScore) {
        // Nothing is shown when the score is 0 or the message is empty, and any score view already
        // shown stays in that case.
        if (0 == score || TextUtils.isEmpty(message)) {
            return;
        }

        // Removes the previous score view, so at most one stays attached.
        if (null != scoreInfoView) {
            removeView(scoreInfoView);
            scoreInfoView = null;
        }

        // When the view reports dismissal, the listener runs hideScoreInfo, which detaches it and
        // clears the field.
        scoreInfoView = new ScoreInfoView(context, score, message, totalScore, new ScoreInfoView.ScoreDismissListener() {

            @Override
            public void onDismiss(ScoreInfoView view) {
                hideScoreInfo();
            }
        });
        addView(scoreInfoView);
    }

    /**
     * Returns whether a score view was showing and has now been removed.
     */
    public boolean hideScoreInfo() {
        if (null != scoreInfoView) {
            removeView(scoreInfoView);
            scoreInfoView = null;
            return true;
        } else {
            return false;
        }
    }

    /**
     * VIP模式: 标题栏改用VIP的橙色. Does nothing when the layout has no title bar.
     */
    public void setVipMode() {
        if (null != titleLayout) {
            titleLayout.setBackgroundColor(getResources().getColor(R.color.orange));
        }
    }
}
