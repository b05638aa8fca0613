/*
 * Shared click handler for the exit and quiz dialogs of Start_Screen, where the action code picks
 * what a tap does. Codes 0 and 1 close the exit dialog, and 0 also ends the app. Code 2 closes the
 * quiz. Code 3, 4 and every other code check choice A, B or C against the quiz answer. A right
 * answer dismisses the quiz and runs the follow-up stored in the screen's pendingAction, while a
 * wrong one asks a new question and leaves the dialog open.
 */
package com.prisavan.baby.games.coloring.book.kids.Start_Screen;

import android.content.Intent;
import android.view.View;

import com.prisavan.baby.games.coloring.book.kids.Settings;

public final class ButtonClickListener implements View.OnClickListener {
    public final Start_Screen screen;
    public final int action;
    public ButtonClickListener(Start_Screen screen,int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:
                screen.exitDialog.dismiss();
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity; System.exit then ends the process, so the break is never reached.
                screen.finishAffinity();
                System.exit(0);
                break;
            case 1:
                screen.exitDialog.dismiss();
                break;
            case 2:
                screen.optionsDialog.dismiss();
                break;
            case 3:
                final String choiceA = screen.optionsDialog.choiceA.getText().toString();
                // The button's label text is compared with String.valueOf of the answer, so the
                // label must hold exactly that text: if answerValue is 7, only the label "7"
                // matches.
                if (choiceA.equals(String.valueOf(screen.optionsDialog.answerValue))) {
                    screen.optionsDialog.dismiss();
                    // pendingAction -1 opens Settings, 1 only closes the quiz, 2 shares, 3 runs
                    // showRewardOrAd, and 0 or any other value also just closes it.
                    if ( screen.pendingAction==-1){
                        // Setting loaded before starting Settings keeps the screen's onPause and
                        // onStop from pausing the sound during the switch.
                        screen.loaded=true;
                        screen.startActivity(new Intent(screen, Settings.class));
                    }else if ( screen.pendingAction==1){
                        // no follow-up action
                    }else if ( screen.pendingAction==2){
                        Start_Screen.shareApp(screen);
                    }else if ( screen.pendingAction==3){
                        Start_Screen.showRewardOrAd(screen);
                    }
                }else{
                    screen.optionsDialog.generateQuestion();
                }
                break;
            case 4:
                final String choiceB = screen.optionsDialog.choiceB.getText().toString();
                if (choiceB.equals(String.valueOf(screen.optionsDialog.answerValue))) {
                    screen.optionsDialog.dismiss();
                    if ( screen.pendingAction==-1){
                        screen.loaded=true;
                        screen.startActivity(new Intent(screen, Settings.class));
                    }else if ( screen.pendingAction==1){
                        // no follow-up action
                    }else if ( screen.pendingAction==2){
                        Start_Screen.shareApp(screen);
                    }else if ( screen.pendingAction==3){
                        Start_Screen.showRewardOrAd(screen);
                    }
                }else{
                    screen.optionsDialog.generateQuestion();
                }
                break;
            // The default branch serves code 5, given for choice C, and also any code above 4.
            default:
                final String choiceC = screen.optionsDialog.choiceC.getText().toString();
                if (choiceC.equals(String.valueOf(screen.optionsDialog.answerValue))) {
                    screen.optionsDialog.dismiss();
                    if ( screen.pendingAction==-1){
                        screen.loaded=true;
                        screen.startActivity(new Intent(screen, Settings.class));
                    }else if ( screen.pendingAction==1){
                        // no follow-up action
                    }else if ( screen.pendingAction==2){
                        Start_Screen.shareApp(screen);
                    }else if ( screen.pendingAction==3){
                        Start_Screen.showRewardOrAd(screen);
                    }
                }else{
                    screen.optionsDialog.generateQuestion();
                }
                break;
        }
    }
}
