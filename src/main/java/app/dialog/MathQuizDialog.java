/*
 * Addition quiz dialog. onCreate binds the views, tints the background and calls generateQuestion,
 * which writes a question and three shuffled numeric choices into those TextViews, so it must run
 * only after they are bound. Its retry limits reuse the static counter ImageStorage.attempts,
 * reset to 0 before each loop.
 */
package app.dialog;

import com.prisavan.baby.games.coloring.book.kids.R;

import storage.ImageStorage;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Random;

public final class MathQuizDialog extends Dialog {
    public int answerValue;
    public ImageView imageView;
    public TextView questionView;
    public TextView choiceA;
    public TextView choiceB;
    public TextView choiceC;
    public ConstraintLayout rootLayout;

    /**
     * Operands are 1..10, so the sum is 2..20, while wrong answers are drawn from 1..22; for 3+4
     * the sum is 7, and a wrong draw of 7 is redrawn.
     */
    public final void generateQuestion() {
        Random random = new Random();
        int a = random.nextInt(10) + 1;
        int b = random.nextInt(10) + 1;
        questionView.setText(String.valueOf(a) + "+" + String.valueOf(b) + "=?");
        this.answerValue = a + b;

        // Draw two wrong answers in 1..22, redrawing on collisions
        int wrongFirst = random.nextInt(22) + 1;
        // The first wrong answer is redrawn only while it equals the sum, up to 200 redraws; past
        // that cap the loop exits and keeps the value drawn last.
        ImageStorage.attempts = 0;
        while (wrongFirst == this.answerValue) {
            int attempt = ImageStorage.attempts + 1;
            ImageStorage.attempts = attempt;
            if (attempt > 200) {
                break;
            }
            wrongFirst = random.nextInt(22) + 1;
        }
        int wrongSecond = random.nextInt(22) + 1;
        ImageStorage.attempts = 0;
        // wrongSecond must differ from both the sum and wrongFirst. A clash with wrongFirst uses
        // up the 200-redraw budget through continue, while a clash with the sum falls to the
        // redraw at the bottom without being counted.
        while (true) {
            int sum = this.answerValue;
            if (wrongSecond != sum) {
                if (wrongSecond == wrongFirst) {
                    int attempt = ImageStorage.attempts + 1;
                    ImageStorage.attempts = attempt;
                    if (attempt <= 200) {
                        wrongSecond = random.nextInt(22) + 1;
                        continue;
                    }
                }
                int[] answers = {sum, wrongFirst, wrongSecond};
                Random shuffleRandom = new Random();
                int[] order = new int[3];
                // The starting order of the index pool does not matter, since each pick below
                // takes a random remaining position and removes it.
                ArrayList indices = new ArrayList(3);
                indices.add(2);
                indices.add(0);
                indices.add(1);
                // Shuffle the three answers over the choice views
                ImageStorage.attempts = 0;
                int index = 0;
                // Three picks never reach the cap of 200, so order always ends as a full
                // permutation of 0..2.
                while (index < 3) {
                    int attempt = ImageStorage.attempts + 1;
                    ImageStorage.attempts = attempt;
                    if (attempt > 200) {
                        break;
                    }
                    int pick = shuffleRandom.nextInt(indices.size());
                    order[index] = (Integer) indices.get(pick);
                    indices.remove(pick);
                    index++;
                }
                // Each view shows answers[order[i]]; with order {1,2,0}, choiceA gets wrongFirst,
                // choiceB gets wrongSecond and choiceC gets the sum.
                this.choiceA.setText("" + answers[order[0]]);
                this.choiceB.setText("" + answers[order[1]]);
                this.choiceC.setText("" + answers[order[2]]);
                return;
            }
            wrongSecond = random.nextInt(22) + 1;
        }
    }

    public MathQuizDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_math_quiz);
        this.questionView = (TextView) findViewById(R.id.quiz_question);
        this.choiceA = (TextView) findViewById(R.id.quiz_choice_a);
        this.choiceB = (TextView) findViewById(R.id.quiz_choice_b);
        this.choiceC = (TextView) findViewById(R.id.quiz_choice_c);
        this.imageView = (ImageView) findViewById(R.id.quiz_close);
        this.rootLayout = (ConstraintLayout) findViewById(R.id.quiz_root);
        // The same quiz color is applied twice, as a background tint list and as an SRC_ATOP color
        // filter on the background drawable.
        ViewCompat.setBackgroundTintList(this.rootLayout, ColorStateList.valueOf(getContext().getResources().getColor(R.color.quiz_background)));
        this.rootLayout.getBackground().setColorFilter(getContext().getResources().getColor(R.color.quiz_background), PorterDuff.Mode.SRC_ATOP);
        generateQuestion();
    }
}
