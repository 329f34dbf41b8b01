/*
 * Builds a full-size overlay in code: a half-transparent FrameLayout with a centred vertical card
 * of three text lines, the earned score, the message and the total score. The two numbers are
 * formatted through string resources. The caller adds the overlay to a parent. A tap anywhere on
 * it, the card included since the card is not clickable, goes to the listener, and the listener
 * must remove the view.
 */
package com.zaltatro.ctb.uilib;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 积分提示：盖住整个父视图的半透明层，中间一张卡片写着得到的积分、提示语和总积分。
 * A tap anywhere on it asks the listener to dismiss it; removing it is the listener's job.
 */
public class ScoreInfoView extends FrameLayout {

    public ScoreInfoView(Context context, int score, String message, int totalScore,
                         final ScoreDismissListener listener) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(getResources().getColor(R.color.common_dark_gray_alpha50));
        // Being clickable makes the overlay consume touches, so views beneath it receive none.
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener a tap does nothing, since the overlay never removes itself.
                if (null != listener) {
                    listener.onDismiss(ScoreInfoView.this);
                }
            }
        });

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setBackgroundResource(R.drawable.bg_score_info);
        int padding = getResources().getDimensionPixelOffset(R.dimen.x20);
        card.setPadding(padding, padding, padding, padding);

        TextView scoreText = new TextView(context);
        // The string resource takes score as its format argument, and the total line below works
        // the same way with totalScore.
        scoreText.setText(getResources().getString(R.string.score_info_add, score));
        scoreText.setTextSize(28);
        scoreText.setTextColor(getResources().getColor(R.color.common_blue));
        card.addView(scoreText);

        TextView messageText = new TextView(context);
        messageText.setText(message);
        messageText.setTextSize(16);
        messageText.setTextColor(Color.DKGRAY);
        messageText.setGravity(Gravity.CENTER);
        card.addView(messageText);

        TextView totalText = new TextView(context);
        totalText.setText(getResources().getString(R.string.score_info_total, totalScore));
        totalText.setTextSize(14);
        totalText.setTextColor(getResources().getColor(R.color.common_gray));
        card.addView(totalText);

        // The card has a fixed width from a dimension and wraps its height. Gravity CENTER places
        // it in the middle of the overlay.
        LayoutParams lp = new LayoutParams(getResources().getDimensionPixelOffset(R.dimen.x223),
                LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(card, lp);
    }

    public interface ScoreDismissListener {
        public void onDismiss(ScoreInfoView view);
    }
}
