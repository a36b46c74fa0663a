/*
 * Runs a fill-in-the-gap quiz screen: a text with a marked gap is shown, the user picks one of
 * three answer buttons, and a correct pick writes the word into the gap in green bold, while a
 * wrong pick hides that button. Each question is loaded on a background thread by WordLoaderTask,
 * which is given this activity. The option answers, correct answers, replacement words and
 * displayText are read here but never assigned in this class. answerState makes nextQuestion
 * alternate between checking an answer (0) and starting the next load (1). A settings panel
 * changes text size, typeface and colour scheme, each saved to SharedPreferences and applied at
 * once; onCreate may also add a banner ad, and the fifth correct answer starts an in-app review
 * request.
 */
package com.example.lpu;

import android.animation.LayoutTransition;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.data.LoadFailureListener;
import app.data.LoadSuccessListener;
import app.data.ScoreAnimationRunnable;
import app.data.WordLoaderTask;
import app.data.WordsDatabaseHelper;

import b.b.c.e;

import c.c.b.b.a.f;
import c.c.b.b.a.h;
import c.c.b.b.a.j;
import c.c.b.d.a.f.c_2;
import c.c.b.d.a.h.g;
import c.c.b.d.a.h.n;
import c.c.b.d.a.h.r;

import com.fenls.englishgrammarprepositions.R;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps every view and quiz value in public fields, so the runnables and listeners built with this
 * activity can reach them.
 */
public class Main3Activity extends e {

    /**
     * Gap marker searched for in displayText: the replaceble string resource with one space on
     * each side, set in onCreate. Wherever it is used it is compiled as a regular expression.
     */
    public String replaceableMarker;


    /**
     * Texts of the three answer choices; each option button's click copies its own value into
     * selectedAnswer.
     */
    public String option1Answer;
    public String option2Answer;
    public String option3Answer;

    /**
     * Answer chosen by the last option click; nextQuestion compares it with correctAnswers.get(0),
     * so it must be non-null whenever nextQuestion runs with answerState 0.
     */
    public String selectedAnswer;


    /**
     * Quiz text that contains the gap marker; nextQuestion edits it in place to fill the first
     * gap, and the highlight button treats null as empty text.
     */
    public SpannableStringBuilder displayText;
    public LinearLayout answerLayout;


    public LinearLayout settingsLayout;


    /**
     * Only element 0 of each list is read: correctAnswers.get(0) is the answer to match and
     * replacementWords.get(0) is the text written into the gap. If either list is empty,
     * nextQuestion throws IndexOutOfBoundsException when it checks an answer.
     */
    public List<String> replacementWords = new ArrayList<>();
    public List<String> correctAnswers = new ArrayList<>();
    public Random rng = new Random();
    /**
     * Score counters that only ever go up, so correctCount equals exactly 5 once and the review
     * request starts at most once per activity instance.
     */
    public int correctCount = 0;
    public int wrongCount = 0;

    public Context context;

    public ImageButton nextButton;
    public Button option1Button;
    public Button option2Button;
    public Button option3Button;

    public Button increaseSizeButton;
    public Button decreaseSizeButton;


    public Button fontButton1;
    public Button fontButton2;
    public Button fontButton3;


    public Button colorButton1;
    public Button colorButton2;
    public Button colorButton3;
    public Button colorButton4;


    public TextView textView;//основной вывод

    public TextView topTextView;


    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Text size given to TextView.setTextSize, whose default unit is sp. The plus and minus
     * buttons keep it within 6..60, but a value loaded from preferences is applied without that
     * check.
     */
    public int fontSize;

    /**
     * 0 while waiting for an answer, 1 after a correct answer is shown; nextQuestion branches on
     * it.
     */
    public int answerState = 0;

    /**
     * Typeface choice: 1, 2 or 3 select a bundled font, and any other value selects the default
     * typeface.
     */
    public int fontName;


    /**
     * Colour scheme 1 to 4 for the main text view; any other value falls back to colorBack on
     * colorWhite.
     */
    public int colorIndex;

    public ImageButton exitButton;
    public ImageButton settingsButton;
    public ImageButton highlightButton;
    public ImageButton grammarButton;
    public ScrollView scrollView;
    public Random random;

    /**
     * Read from preferences with "books" as default; onBackPressed compares it with "texts" and
     * "books" to choose which integer resource gates the interstitial.
     */
    public String sortMode;


    public List<String> wordList = new ArrayList<>();


    /**
     * Lazy match of the text around a ### marker: characters up to a terminator, more up to the
     * marker, the marker, then text through two further terminators. Inside the brackets the
     * parentheses are literal, so ( and ) are excluded along with . ! ? ;.
     */
    public String sentencePattern = "[^(.!?;)]*?[.!?;][^(.!?;)]*?###[a-zA-Z ]*?###[^(.!?;)]*?[.!?;][^(.!?;)]*?[.!?;]";
    /**
     * Same shape, but starting at a terminator: one of . ! ? ;, text up to the marker, the marker,
     * and text up to the next terminator.
     */
    public String markerTailPattern = "[.!?;][^(.!?;)]*?###[a-zA-Z ]*?###[^(.!?;)]*?[.!?;]";
    /**
     * Matches ### followed by the fewest letters and spaces before the next ###, for example
     * "###in###" or "###next to###".
     */
    public String markerPattern = "###[a-zA-Z ]*?###";


    /**
     * Opened on the database named by the bazaTrueCutName string resource.
     */
    public WordsDatabaseHelper database;
    public ProgressBar progressBar;

    /**
     * The application object, cast in onCreate; the cast throws ClassCastException unless the
     * application class is GlobalAdmob. onBackPressed sets its nextIntent and currentActivity
     * before it calls its interstitialAd.
     */
    public GlobalAdmob admob;

    /**
     * Regex alternation of all stored target words; onCreate builds it and keeps it here as a
     * field.
     */
    public StringBuilder patternBuilder;


    /**
     * Created on the fifth correct answer; the completion listener passes its b field into the
     * result receiver of the review flow.
     */
    public c_2 reviewManager;
    public ReviewInfo reviewInfo;

    // The review request's complete-listener, handed on to the review flow's listeners.
    public interface TaskLauncher extends c.c.b.d.a.h.a_2<ReviewInfo> {
    }


    /**
     * Calls d(this) on the interstitialAd only when the integer resource for the current sortMode
     * equals 2, the stored pokupkakey value is 0 and the ad object is non-null. Before that call
     * nextIntent is cleared and currentActivity is set to this. A sortMode other than "texts" or
     * "books" goes straight to f_3.a(), which runs on every back press.
     */
    @Override
    public void onBackPressed() {

        if(sortMode.equals("texts")){
            if(getResources().getInteger(R.integer.MEJSTR_ID_1)==2) {
                if (prefs.getInt(getResources().getString(R.string.pokupkakey), 0) == 0) {
                    c.c.b.b.a.x.a_2 interstitialAd = admob.interstitialAd;
                    if (interstitialAd != null) {
                        admob.nextIntent=null;
                        admob.currentActivity = this;
                        interstitialAd.d(this);
                    }
                }
            }
        }
        else if(sortMode.equals("books"))
        {
            if(getResources().getInteger(R.integer.MEJSTR_ID_2)==2) {
                if (prefs.getInt(getResources().getString(R.string.pokupkakey), 0) == 0) {
                    c.c.b.b.a.x.a_2 interstitialAd = admob.interstitialAd;
                    if (interstitialAd != null) {
                        admob.nextIntent=null;
                        admob.currentActivity = this;
                        interstitialAd.d(this);
                    }
                }
            }
        }



        f_3.a();
    }

    /**
     * Builds the screen in this order: preferences and saved display settings, the optional
     * banner, then views and listeners, the target-word regex, and last the background load of the
     * first question. Display settings are applied before any listener exists, so the first frame
     * already uses the saved size, font and colours.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        prefs = getSharedPreferences(getResources().getString(R.string.prefsname), Context.MODE_PRIVATE);


        sortMode = prefs.getString(getResources().getString(R.string.booksortexts),"books");

        // The defaults come from string resources parsed with Integer.parseInt, so a non-numeric
        // resource throws NumberFormatException here.
        fontSize = prefs.getInt(getResources().getString(R.string.fontsizekey),Integer.parseInt(getResources().getString(R.string.fontsizevalue)));
        fontName = prefs.getInt(getResources().getString(R.string.fontnamekey),Integer.parseInt(getResources().getString(R.string.fontnamevalue)));
        colorIndex = prefs.getInt(getResources().getString(R.string.colornamekey),Integer.parseInt(getResources().getString(R.string.colornamevalue)));




        admob=(GlobalAdmob) getApplicationContext();
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // The banner is built only when the BANNER_ID_1 integer resource is 1 and the stored
        // pokupkakey value is 0; in every other case the container is set to GONE, so it takes no
        // space.
        if(getResources().getInteger(R.integer.BANNER_ID_1)==1)
        {
            if (prefs.getInt(getResources().getString(R.string.pokupkakey),0)==0) {
                j adView = new h(this);
                adView.setAdUnitId(getResources().getString(R.string.BANNER_ID_1));
                adContainerView.addView(adView);
                c.c.b.b.a.e.a_2 adRequestBuilder = new c.c.b.b.a.e.a_2();
                c.c.b.b.a.e adRequest = new c.c.b.b.a.e(adRequestBuilder);



                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                // Screen width converted to dp; for example 1080 px at density 3.0 gives 360.
                int adWidth = (int) (widthPixels / density);

                // Высота адаптивного баннера: не больше 15% высоты экрана и 90 dp, но не меньше 50 dp
                Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
                DisplayMetrics displayMetrics;
                Configuration configuration;
                int screenHeight;
                if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                        && (configuration = resources.getConfiguration()) != null) {
                    int orientation = configuration.orientation;
                    // orientation was read from this same configuration, so the comparison always
                    // holds and the height in pixels is used, divided by density and rounded: 2340
                    // px at 3.0 gives 780 dp.
                    screenHeight = Math.round((configuration.orientation == orientation ? displayMetrics.heightPixels
                            : displayMetrics.widthPixels) / displayMetrics.density);
                } else {
                    // -1 marks that no metrics were available; it selects the fixed size f.q
                    // below.
                    screenHeight = -1;
                }

                f adSize;
                if (screenHeight == -1) {
                    adSize = f.q;
                } else {
                    // Continuing the 360 by 780 dp example: 15% of 780 is 117, so maxHeight is 90.
                    // The width 360 falls to the last branch, giving round(360 / 320 * 50) = 56,
                    // and the final height is max(min(56, 90), 50) = 56.
                    int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                    int bannerHeight;
                    // The wide bands scale the width by the 728:90, 468:60 and 320:50 ratios, and
                    // the gaps between those bands use the fixed heights 81 and 68. For example,
                    // 700 dp gives round(700 / 728 * 90) = 87.
                    if (adWidth > 655) {
                        bannerHeight = Math.round(adWidth / 728.0F * 90.0F);
                    } else if (adWidth > 632) {
                        bannerHeight = 81;
                    } else if (adWidth > 526) {
                        bannerHeight = Math.round(adWidth / 468.0F * 60.0F);
                    } else if (adWidth > 432) {
                        bannerHeight = 68;
                    } else {
                        bannerHeight = Math.round(adWidth / 320.0F * 50.0F);
                    }
                    // On a short screen the 50 dp floor wins over the 15% cap: a 300 dp tall
                    // screen gives a cap of 45, yet the height becomes 50.
                    adSize = new f(adWidth, Math.max(Math.min(bannerHeight, maxHeight), 50));
                }
                adSize.d = true;
                adView.setAdSize(adSize);
                adView.a(adRequest);
            }
            else
            {
                adContainerView.setVisibility(View.GONE);
            }

        }
        else
        {
            adContainerView.setVisibility(View.GONE);
        }



        // The spaces on both sides mean that only an occurrence with a space before and after it
        // counts as a gap.
        replaceableMarker=" "+ getResources().getString(R.string.replaceble)+" ";
        context =this;

        database=new WordsDatabaseHelper(context,getResources().getString(R.string.bazaTrueCutName));



        progressBar = findViewById(R.id.progressBar3);
        // Tints the spinner's indeterminate drawable white by multiplying its colours.
        progressBar.getIndeterminateDrawable().setColorFilter(getColor(R.color.colorWhite), PorterDuff.Mode.MULTIPLY);




        ConstraintLayout constraintlayoutend = findViewById(R.id.constraintend);
        answerLayout = findViewById(R.id.linearLayoutEnd2);

        // Animates the answer area's children as their visibility changes, for example when option
        // buttons are set to GONE.
        LayoutTransition layoutTransition = new LayoutTransition();
        answerLayout.setLayoutTransition(layoutTransition);

        settingsLayout = findViewById(R.id.linearLayoutEndSettings);
        // The settings panel starts hidden; settingsButton toggles it.
        settingsLayout.setVisibility(View.GONE);


        scrollView = findViewById(R.id.scrollviewEnd);

        topTextView = findViewById(R.id.textViewEndTop);
        textView = findViewById(R.id.textViewEnd1);


        TextView answerTextView = findViewById(R.id.textViewEnd2);


        nextButton = findViewById(R.id.buttonEnd0);
        option1Button = findViewById(R.id.buttonEnd1);
        option2Button = findViewById(R.id.buttonEnd2);
        option3Button = findViewById(R.id.buttonEnd3);


        increaseSizeButton = findViewById(R.id.buttonplus);
        decreaseSizeButton = findViewById(R.id.buttonminus);

        // увеличение и уменьшение текста кнопками
        increaseSizeButton.setText(getResources().getString(R.string.A));
        decreaseSizeButton.setText(getResources().getString(R.string.a));

        //font
        fontButton1 = findViewById(R.id.buttonfont1);
        fontButton2 = findViewById(R.id.buttonfont2);
        fontButton3 = findViewById(R.id.buttonfont3);
        fontButton1.setText(getResources().getString(R.string.font1));
        fontButton2.setText(getResources().getString(R.string.font2));
        fontButton3.setText(getResources().getString(R.string.font3));


        // Only textView is restyled by size, font and colour settings, not the option buttons.
        textView.setTextSize(fontSize);
        applyFont();
        applyColorScheme();

        colorButton1 = findViewById(R.id.buttoncolor1);
        colorButton2 = findViewById(R.id.buttoncolor2);
        colorButton3 = findViewById(R.id.buttoncolor3);
        colorButton4 = findViewById(R.id.buttoncolor4);

        increaseSizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upper limit 60: at 60 the size stays the same, but it is still saved and
                // reapplied.
                if(fontSize<60){
                    fontSize++;
                }
                saveFontSize();

            }
        });

        decreaseSizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lower limit 6, handled the same way as the upper limit.
                if(fontSize>6){
                    fontSize--;
                }
                saveFontSize();

            }
        });
        fontButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each font button toggles: tapping the button of the current font returns to 0,
                // the default typeface, and tapping another button selects its number.
                if(fontName==1){
                    fontName=0;
                }
                else
                {
                    fontName=1;
                }
                saveFontName();
            }
        });
        fontButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fontName==2){
                    fontName=0;
                }
                else
                {
                    fontName=2;
                }
                saveFontName();
            }
        });
        fontButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fontName==3){
                    fontName=0;
                }
                else
                {
                    fontName=3;
                }
                saveFontName();
            }
        });


        colorButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colour buttons set a fixed scheme number with no toggle; saveColorScheme stores
                // it and applies it.
                colorIndex=1;
                saveColorScheme();

            }
        });
        colorButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                colorIndex=2;
                saveColorScheme();
            }
        });
        colorButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorIndex=3;
                saveColorScheme();
            }
        });
        colorButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorIndex=4;
                saveColorScheme();
            }
        });


        //Главные кнопки

        exitButton = findViewById(R.id.imageButtonEnd1);
        settingsButton = findViewById(R.id.imageButtonEnd2);
        highlightButton = findViewById(R.id.imageButtonEnd3);
        grammarButton = findViewById(R.id.imageButtonEnd4);


        exitButton.setBackgroundResource(R.color.colorFullAlpha);
        settingsButton.setBackgroundResource(R.color.colorFullAlpha);
        highlightButton.setBackgroundResource(R.color.colorFullAlpha);
        grammarButton.setBackgroundResource(R.color.colorFullAlpha);




        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this instance and starts a new Main3Activity, so the screen reopens
                // with counters at zero and a fresh question load.
                finish();
                Intent intent = new Intent(Main3Activity.this, Main3Activity.class);
                startActivity(intent);
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation;
                // isShown is false while the panel is GONE. Because GONE is set only at the end of
                // the hide animation, the next tap takes the hide branch again until that
                // animation finishes.
                if (settingsLayout.isShown()) {
                    // Настройки отображаются, скрываем их
                    Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.animsettingsout);
                    animation2.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Очищаем анимацию из settingsLayout
                            settingsLayout.clearAnimation();
                            // GONE is set only when the slide-out ends, so the panel stays visible
                            // while it animates away.
                            settingsLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    settingsLayout.startAnimation(animation2);
                    // The rotate animation is only loaded in each branch; it is started on
                    // settingsButton after both branches.
                    animation = AnimationUtils.loadAnimation(context, R.anim.animrotate);

                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Очищаем анимацию из settingsButton
                            settingsButton.clearAnimation();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                } else {
                    // Настройки скрыты, отображаем их
                    settingsLayout.setVisibility(View.VISIBLE);

                    // The panel was made visible just before, so the slide-in animation plays on a
                    // shown view.
                    Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.animsettingsin);
                    animation2.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Очищаем анимацию из settingsLayout
                            settingsLayout.clearAnimation();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    settingsLayout.startAnimation(animation2);

                    animation = AnimationUtils.loadAnimation(context, R.anim.animrotate2);

                    // Устанавливаем слушателя событий для анимации
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Очищаем анимацию из settingsButton
                            settingsButton.clearAnimation();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }

                // Запускаем анимацию для settingsButton

                settingsButton.startAnimation(animation);



            }
        });

        highlightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The marker text is compiled as a regex, so metacharacters in the string resource
                // are interpreted. Search always starts at offset 0, so repeated taps scroll to
                // the same first gap. While the first word still loads there is no text and no gap.
                Pattern pattern = Pattern.compile(replaceableMarker);
                Matcher matcher = pattern.matcher(displayText == null ? "" : displayText);
                if (matcher.find()) {
                    // Прокручиваем к строке с найденным пропуском
                    int startY = textView.getLayout().getLineForOffset(matcher.start());
                    int endY = textView.getLayout().getLineTop(startY);
                    scrollView.smoothScrollTo(0,endY);
                }
                // The button feedback runs whether or not a gap was found: animchange plays first,
                // then animchange2 starts when it ends.
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animchange);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        highlightButton.clearAnimation();
                        Animation animation2 = AnimationUtils.loadAnimation(context, R.anim.animchange2);

                        animation2.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                highlightButton.clearAnimation();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        highlightButton.startAnimation(animation2);


                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                highlightButton.startAnimation(animation);

            }
        });


        grammarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Main3Activity.this, MainActivityGrammar.class);
                startActivity(intent);

            }
        });





        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The button stays disabled until the correct-answer branch of nextQuestion
                // enables it again, so taps in between are ignored.
                nextButton.setEnabled(false);

                nextQuestion();
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.animchange);
                // Overrides the resource's duration with 1000 ms for this button only.
                animation.setDuration(1000);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        nextButton.clearAnimation();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                nextButton.startAnimation(animation);
            }
        });

        option1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tapped button is disabled so it cannot be chosen again for this question;
                // nextQuestion checks its stored answer, not its label.
                option1Button.setEnabled(false);
                selectedAnswer = option1Answer;
                nextQuestion();

            }
        });

        option2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                option2Button.setEnabled(false);
                selectedAnswer = option2Answer;
                nextQuestion();

            }
        });

        option3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                option3Button.setEnabled(false);
                selectedAnswer = option3Answer;
                nextQuestion();

            }
        });

        // The text and the answer area start hidden while the first question loads.
        textView.setVisibility(View.GONE);

        answerLayout.setVisibility(View.GONE);

        random = new Random();


        // Шаблон поиска вырезаемых слов вместе с пробелами и знаками препинания
        Set<String> words=prefs.getStringSet(getResources().getString(R.string.chtovirezat),null);
        // The word set must exist and be non-empty: a null set throws NullPointerException here
        // and an empty one throws NoSuchElementException. Which word comes first depends on the
        // set's iteration order.
        String firstWord=words.iterator().next();

        // With firstWord = "in" this builds " In | in | in\,| in\.| in\!| in\?| in\:| in\;". A leading
        // space is always required, so a word at the very start of the text never matches. Only
        // the first letter gets a capitalised variant.
        String firstWordPattern =new StringBuilder(" ").append(firstWord.substring(0,1).toUpperCase()).append(firstWord.substring(1)).append(" | ").append(firstWord).append(" | ").append(firstWord).append("\\,| ").append(firstWord)
                .append("\\.| ").append(firstWord).append("\\!| ").append(firstWord).append("\\?| ").append(firstWord).append("\\:| ").append(firstWord).append("\\;").toString();


        // Every word needs at least one character, or substring(0, 1) throws
        // StringIndexOutOfBoundsException.
        patternBuilder=new StringBuilder(firstWordPattern);
        // This loop covers every word, including firstWord again, so its alternatives appear
        // twice. Words go into the regex unescaped, so any regex metacharacter in them takes
        // effect.
        for(String val:words)
        {
            // Each alternative starts with a space and ends with either a space or one escaped
            // punctuation mark; the capitalised form only allows a following space.
            patternBuilder.append("| ").append(val.substring(0,1).toUpperCase()).append(val.substring(1)).append(" | ").append(val).append(" | ").append(val).append("\\,| ").append(val)
                    .append("\\.| ").append(val).append("\\!| ").append(val).append("\\?| ").append(val).append("\\:| ").append(val).append("\\;");
        }


        // The outer thread only starts a second thread that runs WordLoaderTask with this
        // activity, so loading runs off the UI thread and onCreate returns at once.
        Thread thread1 = new Thread(new Runnable() {
            @Override
            public void run() {
                new Thread(new WordLoaderTask(Main3Activity.this)).start();
            }
        });
        thread1.start();



    }

    /**
     * Handles both checking an answer and moving on, chosen by answerState. With answerState 0 it
     * scores selectedAnswer against correctAnswers.get(0) and then starts ScoreAnimationRunnable
     * on a new thread, whether the answer was right or wrong. With answerState 1 it resets the
     * state to 0 and starts WordLoaderTask on a new thread for the next question.
     */
    public void nextQuestion() {
        if(answerState==0) {
            // The comparison is case-sensitive, and a null selectedAnswer throws
            // NullPointerException here.
            if (selectedAnswer.equals(correctAnswers.get(0))) {
                correctCount++;

                // Only the first gap from offset 0 is filled; if no marker is found, the score
                // still rises but the text stays as it is.
                Pattern pattern = Pattern.compile(replaceableMarker);
                Matcher matcher = pattern.matcher(displayText);

                if (matcher.find()) {
                    // replace changes displayText in place, while matcher.start() keeps returning
                    // the offset recorded by find. Example: a marker at 6..11 and a four-character
                    // word leave the word at 6..10, and both spans cover exactly that range.
                    displayText.replace(matcher.start(), matcher.end(), replacementWords.get(0));
                    displayText.setSpan(new ForegroundColorSpan(getColor(R.color.colorGreen)), matcher.start(), matcher.start() + replacementWords.get(0).length(), 0);
                    displayText.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.start() + replacementWords.get(0).length(), 0);
                }
                // The text update goes through runOnUiThread from a separate thread, so it is
                // posted to the UI thread's queue instead of running inside this call.
                Thread thread2 = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                textView.setText(displayText);

                            }
                        });
                    }
                });
                thread2.start();


                // All three options are hidden and answerState becomes 1, so the next tap on the
                // next button loads a new question instead of checking an answer.
                option1Button.setVisibility(View.GONE);
                option2Button.setVisibility(View.GONE);
                option3Button.setVisibility(View.GONE);
                answerState = 1;

                nextButton.setEnabled(true);
                nextButton.setVisibility(View.VISIBLE);

                // После пятого правильного ответа запрашиваем окно отзыва
                if(correctCount==5) {

                    // PlayCoreDialogWrapperActivity is the activity that the completion listener
                    // starts later; this call is given its component name in this package and the
                    // enabled state.
                    PackageManager packageManager = getPackageManager();
                    String packageName = getPackageName();
                    c.c.b.c.a_2.x(packageManager,new ComponentName(packageName, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED);

                    Context applicationContext = getApplicationContext();
                    // Falls back to the activity when there is no application context.
                    if (applicationContext == null) {
                        applicationContext = this;
                    }
                    c.c.b.d.a.f.h reviewService = new c.c.b.d.a.f.h(applicationContext);
                    reviewManager = new c_2(reviewService);
                    c.c.b.d.a.f.h reviewClient = reviewManager.a;
                    c.c.b.d.a.d.f logger = c.c.b.d.a.f.h.c_4;
                    logger.b(Log.INFO, "requestInAppReview (%s)", new Object[]{reviewClient.b});
                    r<ReviewInfo> request;
                    // When the client's a field is null, the request is a new r given a
                    // c.c.b.d.a.f.e error object. Otherwise it is the task of an n source that is
                    // passed twice into an f wrapper and sent through reviewClient.a.
                    if (reviewClient.a == null) {
                        logger.b(Log.ERROR, "Play Store app is either not installed or not the official version", new Object[0]);
                        c.c.b.d.a.f.e error = new c.c.b.d.a.f.e();
                        request = new r<>();
                        request.c(error);
                    } else {
                        n<ReviewInfo> requestSource = new n<>();
                        reviewClient.a.a(new c.c.b.d.a.f.f(reviewClient, requestSource, requestSource));
                        request = requestSource.a;
                    }

                    // Runs when the request completes. Only if task.f() is true does it keep the
                    // result as reviewInfo and start PlayCoreDialogWrapperActivity with three
                    // extras: reviewInfo.a() as confirmation_intent, the decor view's system UI
                    // visibility as window_flags, and a result_receiver that wraps reviewManager.b
                    // and a fresh n source. Inside this anonymous class, this refers to the
                    // listener, so the failure and success listeners are given the listener and
                    // not the activity.
                    c.c.b.d.a.h.a_2<ReviewInfo> completeListener = new TaskLauncher() {
                        @Override
                        public void a(r<ReviewInfo> task) {
                            if (task.f()) {
                                // получем ссылку на данные отзыва
                                reviewInfo = task.e();

                                Intent intent = new Intent(Main3Activity.this, PlayCoreDialogWrapperActivity.class);



                                intent.putExtra("confirmation_intent", reviewInfo.a());
                                intent.putExtra("window_flags", getWindow().getDecorView().getWindowSystemUiVisibility());
                                n<Void> flowSource = new n<>();
                                intent.putExtra("result_receiver", new c.c.b.d.a.f.b_2(reviewManager.b, flowSource));
                                startActivity(intent);

                                r<Void> flowTask = flowSource.a;
                                Executor executor = c.c.b.d.a.h.e.a;
                                flowTask.b(executor, new LoadFailureListener(this));
                                flowTask.b.a(new g<>(executor, new LoadSuccessListener(this)));
                                flowTask.d();

                            }
                        }
                    };
                    // The completion listener is added through request.b.a inside a g wrapper on
                    // executor c.c.b.d.a.h.e.a, and request.d() is then called. Last, a failure
                    // listener with an empty body is attached.
                    Executor executor = c.c.b.d.a.h.e.a;
                    request.b.a(new g<>(executor, completeListener));
                    request.d();
                    request.b(executor, new c.c.b.d.a.h.b_2() {
                        @Override
                        public void a(Exception e) {
                        }
                    });


                }


            } else {


                // A wrong answer hides the first button whose label equals selectedAnswer;
                // answerState stays 0, so the remaining buttons can still be tried for the same
                // question.
                if (option1Button.getText().equals(selectedAnswer)) {
                    option1Button.setVisibility(View.GONE);
                } else if (option2Button.getText().equals(selectedAnswer)) {
                    option2Button.setVisibility(View.GONE);
                } else if (option3Button.getText().equals(selectedAnswer)) {
                    option3Button.setVisibility(View.GONE);
                }

                wrongCount++;

            }


            // Reached after both correct and wrong answers while answerState is 0.
            Runnable runnable = new ScoreAnimationRunnable(this);
            Thread thread = new Thread(runnable);
            thread.start();
        }
        else
        {
            // Reset before the loader starts, so the next option tap is checked as a new answer.
            answerState=0;
            Runnable runnable = new WordLoaderTask(this);
            Thread thread = new Thread(runnable);
            thread.start();
        }
    }




    /**
     * Saves fontSize with apply, which writes asynchronously, and then sets it on textView; it
     * runs after every plus or minus tap, even when the size did not change.
     */
    public void saveFontSize()
    {
        prefsEditor=prefs.edit();
        prefsEditor.putInt(getResources().getString(R.string.fontsizekey),fontSize);
        prefsEditor.apply();

        textView.setTextSize(fontSize);
    }

     /**
      * Schemes 1 to 4 take background and text colours from the matching pairs b1/t1 to b4/t4; any
      * other value uses colorBack with colorWhite.
      */
     public void applyColorScheme()
     {

         if(colorIndex==1){
             textView.setBackgroundColor(getColor(R.color.b1));
             textView.setTextColor(getColor(R.color.t1));
         }
         else if(colorIndex==2){
             textView.setBackgroundColor(getColor(R.color.b2));
             textView.setTextColor(getColor(R.color.t2));
         }
         else if(colorIndex==3){
             textView.setBackgroundColor(getColor(R.color.b3));
             textView.setTextColor(getColor(R.color.t3));
         }
         else if(colorIndex==4){
             textView.setBackgroundColor(getColor(R.color.b4));
             textView.setTextColor(getColor(R.color.t4));
         }
         else {

                 textView.setBackgroundColor(getColor(R.color.colorBack));
                 textView.setTextColor(getColor(R.color.colorWhite));
             }
     }

     /**
      * Stores colorIndex under the colornamekey string and restyles textView at once.
      */
     public void saveColorScheme()
     {
         prefsEditor=prefs.edit();
         prefsEditor.putInt(getResources().getString(R.string.colornamekey),colorIndex);
         prefsEditor.apply();
         applyColorScheme();
     }

     /**
      * Stores fontName under the fontnamekey string and reapplies the typeface.
      */
     public void saveFontName()
     {
         prefsEditor=prefs.edit();
         prefsEditor.putInt(getResources().getString(R.string.fontnamekey),fontName);
         prefsEditor.apply();
         applyFont();

     }

     /**
      * For fontName 1 to 3 it passes this context and the noto_sans, roboto_thin or
      * open_sans_light font resource to b.i.c.b.f.a and sets the result; 0 and any other value use
      * Typeface.DEFAULT.
      */
     public void applyFont()
     {
         if (fontName == 1) {
             textView.setTypeface( b.i.c.b.f.a(this,R.font.noto_sans));
         } else if (fontName == 2) {
             textView.setTypeface( b.i.c.b.f.a(this,R.font.roboto_thin));
         } else if (fontName == 3) {
             textView.setTypeface(b.i.c.b.f.a(this,R.font.open_sans_light));
         } else {
             textView.setTypeface(Typeface.DEFAULT);
         }

     }

}
