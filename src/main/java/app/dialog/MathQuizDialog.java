package app.dialog;

import com.prisavan.baby.games.coloring.book.kids.R;

import compat.TintCompat;
import storage.ImageStorage;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
     * Fills the question and three shuffled choices. The sum is 2..20 and wrong answers come from
     * 1..22.
     */
    public final void generateQuestion() {
        Random random = new Random();
        int a = random.nextInt(10) + 1;
        int b = random.nextInt(10) + 1;
        questionView.setText(String.valueOf(a) + "+" + String.valueOf(b) + "=?");
        this.answerValue = a + b;

        // Draw two wrong answers in 1..22, redrawing on collisions
        int wrongFirst = random.nextInt(22) + 1;
        // All three loops share the static attempts counter, so it is reset before each one. The
        // cap of 200 bounds the redraws.
        ImageStorage.attempts = 0;
        // If the cap is hit, the first wrong answer can still equal the sum. This is very unlikely
        // with 22 values.
        while (wrongFirst == this.answerValue) {
            int i3 = ImageStorage.attempts + 1;
            ImageStorage.attempts = i3;
            if (i3 > 200) {
                break;
            }
            wrongFirst = random.nextInt(22) + 1;
        }
        int nextInt = random.nextInt(22) + 1;
        ImageStorage.attempts = 0;
        // A draw equal to the sum is redrawn without counting. So the second wrong answer always
        // differs from the sum, but it may equal the first wrong answer once 200 redraws are used.
        while (true) {
            int i32 = this.answerValue;
            if (nextInt != i32) {
                if (nextInt == wrongFirst) {
                    int i4 = ImageStorage.attempts + 1;
                    ImageStorage.attempts = i4;
                    if (i4 <= 200) {
                        nextInt = random.nextInt(22) + 1;
                        continue;
                    }
                }
                // Index 0 holds the correct sum; the shuffle below only decides which view shows
                // it.
                int[] iArr = {i32, wrongFirst, nextInt};
                Random random2 = new Random();
                int[] iArr2 = new int[3];
                ArrayList arrayList = new ArrayList(3);
                // Pool of answer indices. The starting order does not matter because each pick is
                // random and is removed.
                arrayList.add(Integer.valueOf(2));
                arrayList.add(0);
                arrayList.add(1);
                // Shuffle the three answers over the choice views
                ImageStorage.attempts = 0;
                int index = 0;
                // Three picks never reach the cap of 200, so iArr2 always ends as a full
                // permutation of 0..2.
                while (index < 3) {
                    int i5 = ImageStorage.attempts + 1;
                    ImageStorage.attempts = i5;
                    if (i5 > 200) {
                        break;
                    }
                    int nextInt2 = random2.nextInt(arrayList.size());
                    iArr2[index] = ((Integer) arrayList.get(nextInt2)).intValue();
                    arrayList.remove(nextInt2);
                    index++;
                }
                TextView textView = this.choiceA;
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(iArr[iArr2[0]]);
                textView.setText(sb.toString());
                this.choiceB.setText("" + iArr[iArr2[1]]);
                this.choiceC.setText("" + iArr[iArr2[2]]);
                return;
            }
            nextInt = random.nextInt(22) + 1;
        }
    }

    public MathQuizDialog(Context context, int i2) {
        super(context, i2);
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
        // The same colour is applied both as a background tint and as an SRC_ATOP filter on the
        // background drawable.
        TintCompat.setBackgroundTint(this.rootLayout, ColorStateList.valueOf(getContext().getResources().getColor(R.color.quiz_background)));
        this.rootLayout.getBackground().setColorFilter(getContext().getResources().getColor(R.color.quiz_background), PorterDuff.Mode.SRC_ATOP);
        // Runs last because it writes into the views looked up above.
        generateQuestion();
    }
}
