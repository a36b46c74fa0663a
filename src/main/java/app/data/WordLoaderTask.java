/*
 * Builds one fill-in-the-blank question for Main3Activity from a random row of the texts or books
 * database, chosen by sortMode. The worker marks pattern matches with ### pairs, splits the text
 * into sentences, picks one marked word inside a sentence at random, replaces it with
 * replaceableMarker and stores the pieces in wordList, replacementWords and correctAnswers. A
 * second thread then posts three UI steps in order: the title line, the highlighted sentence, and
 * the three answer options with the correct slot drawn at random. All state lives in activity
 * fields that the UI steps read after the worker fills them.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import app.util.StringHelper;

import com.example.lpu.Main3Activity;
import com.fenls.englishgrammarprepositions.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WordLoaderTask implements Runnable {
    public final Main3Activity activity;

    public WordLoaderTask(Main3Activity activity) {
        this.activity = activity;
    }

    /**
     * The database and regex work runs on the calling thread; only view changes are posted to the
     * UI thread, and this first post hides the old sentence behind the progress bar.
     */
    public void run() {
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                WordLoaderTask.this.activity.progressBar.setVisibility(View.VISIBLE);
                WordLoaderTask.this.activity.textView.setVisibility(View.GONE);
            }
        });
        // Lists are cleared only when replacementWords is non-empty; the loops below run only while
        // wordList is empty.
        if (this.activity.replacementWords.size() != 0) {
            this.activity.replacementWords.clear();
            this.activity.correctAnswers.clear();
            this.activity.wordList.clear();
        }

        // wordList holds: answer, original word, sentence with marker, title (and author for books)
        if (activity.sortMode.equals("texts")) {
            // Retries with a fresh random row until some sentence yields a marked word, because a
            // row can produce no candidate at all.
            while (this.activity.wordList.size() == 0) {

                SimpleDbHelper dbHelper = new SimpleDbHelper(this.activity, this.activity.getResources().getString(R.string.bazaTextsName));
                String table = this.activity.getResources().getString(R.string.bazaTextsTextTable);
                List<String> wordList = new ArrayList<>();

                // Opened directly by path in read-only mode, so the file must already exist in the
                // app's databases directory.
                dbHelper.database = SQLiteDatabase.openDatabase(dbHelper.context.getDatabasePath(dbHelper.dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
                // One random row; an empty table leaves the local list empty, and get(1) below
                // then throws IndexOutOfBoundsException.
                String query = StringHelper.concatThree("SELECT * FROM [", table, "] ORDER BY RANDOM() LIMIT 1");
                Cursor cursor = dbHelper.database.rawQuery(query, null);

                while (cursor.moveToNext()) {
                    wordList.add(cursor.getString(cursor.getColumnIndex("Category")));
                    wordList.add(cursor.getString(cursor.getColumnIndex("Name")));
                    wordList.add(cursor.getString(cursor.getColumnIndex("Text")));
                }

                cursor.close();
                dbHelper.database.close();
                dbHelper.close();


                String title = wordList.get(1);
                String text = wordList.get(2);

                StringBuilder string = new StringBuilder(text);
                List<Integer> startLetter = new ArrayList<>();
                List<Integer> endLetter = new ArrayList<>();
                // All match positions are collected before any insertion, so they refer to the
                // unmodified text.
                Pattern pattern = Pattern.compile(String.valueOf(this.activity.patternBuilder));
                Matcher matcher = pattern.matcher(string);

                while (matcher.find()) {
                    startLetter.add(matcher.start());
                    endLetter.add(matcher.end());
                }

                // wrap each match in ### markers, going backwards so earlier indexes stay valid
                for (int i = startLetter.size() - 1; i >= 0; i--) {
                    // Markers go one character inside each match: a match at indexes 4 to 9 (end
                    // 10) gets ### at 9 and then at 5, giving text[4], ###, text[5..8], ###,
                    // text[9]. Inserting at the end first keeps the start index valid.
                    string.insert(endLetter.get(i) - 1, "###");
                    string.insert(startLetter.get(i) + 1, "###");
                }

                // Each sentence is copied into its own builder, so replacements never shift string
                // or this matcher's positions.
                pattern = Pattern.compile(this.activity.sentencePattern);
                matcher = pattern.matcher(string);
                while (matcher.find()) {

                    text = string.substring(matcher.start(), matcher.end());

                    StringBuilder textSb = new StringBuilder(text);


                    int tailStart = 0;
                    int tailEnd = 0;
                    // Only the first tail match counts. If there is none, both bounds stay 0, and
                    // every marker is then skipped below because any end is >= 0.
                    Pattern tailPattern = Pattern.compile(this.activity.markerTailPattern);
                    Matcher tailMatcher = tailPattern.matcher(textSb);
                    if (tailMatcher.find()) {
                        tailStart = tailMatcher.start();
                        tailEnd = tailMatcher.end();
                    }


                    int hashTagsStart = -1;
                    int hashTagsEnd = -1;

                    Pattern hashTagsPattern = Pattern.compile(this.activity.markerPattern);
                    Matcher hashTagsMatcher = hashTagsPattern.matcher(textSb);
                    while (hashTagsMatcher.find()) {
                        // A marker is accepted only when its end lies strictly between tailStart
                        // and tailEnd: with a tail of [5, 20), an end of 12 passes, while 5 or 20
                        // do not.
                        if (hashTagsMatcher.end() <= tailStart || hashTagsMatcher.end() >= tailEnd) {
                            continue;
                        }

                        hashTagsStart = hashTagsMatcher.start();
                        hashTagsEnd = hashTagsMatcher.end();

                        // Each accepted marker stops the search with probability 1/2; otherwise a
                        // later accepted marker overwrites it, and the last one wins if no break
                        // occurs. With three candidates the chances are 1/2, 1/4 and 1/4.
                        if (this.activity.random.nextBoolean()) {
                            break;
                        }
                    }


                    if (hashTagsStart != -1) {

                        // Drops three characters at each end, which expects markerPattern matches
                        // to begin and end with ###: "###on###" yields "on".
                        String originalWord = textSb.substring(hashTagsStart + 3, hashTagsEnd - 3);

                        String word = originalWord;
                        // The answer is lower-cased except for the pronoun I, which would
                        // otherwise become "i".
                        if (!word.equals("I")) {
                            word = word.toLowerCase();
                        }
                        // The whole marker span, including its ### pair, becomes
                        // replaceableMarker; every other ### left in the sentence is then removed,
                        // so only the blank shows.
                        textSb.replace(hashTagsStart, hashTagsEnd, this.activity.replaceableMarker);
                        String wordSubstring = textSb.substring(0, textSb.length());
                        wordSubstring = wordSubstring.replaceAll("###", "");


                        // Clearing first lets a later sentence replace an earlier candidate
                        // instead of appending to it, so in this mode wordList holds four entries
                        // after each fill.
                        this.activity.wordList.clear();
                        this.activity.wordList.add(word);
                        this.activity.wordList.add(originalWord);
                        this.activity.wordList.add(wordSubstring);
                        this.activity.wordList.add(title);
                        // Stops after this sentence with probability 1/4 (two coin flips);
                        // otherwise a later sentence with a candidate can overwrite this one.
                        if (this.activity.random.nextBoolean() && this.activity.random.nextBoolean()) {
                            break;
                        }
                    }
                }
            }
            // Index 2 is the blanked sentence, 1 the word as written and 0 the lower-cased answer.
            // The lists were cleared at the top only if replacementWords was non-empty.
            this.activity.displayText = new SpannableStringBuilder(this.activity.wordList.get(2));
            this.activity.replacementWords.add(this.activity.wordList.get(1));
            this.activity.correctAnswers.add(this.activity.wordList.get(0));
        } else if (activity.sortMode.equals("books")) {
            // Same steps as the texts branch, but the row supplies Name, Author, Name_chapter and
            // Chapter, and wordList gets the author as a fifth entry.
            while (this.activity.wordList.size() == 0) {
                SimpleDbHelper dbHelper = new SimpleDbHelper(this.activity, this.activity.getResources().getString(R.string.bazaBooksName));
                String table = this.activity.getResources().getString(R.string.bazaBooksTable);
                List<String> temp = new ArrayList<>();
                dbHelper.database = SQLiteDatabase.openDatabase(dbHelper.context.getDatabasePath(dbHelper.dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
                String query = StringHelper.concatThree("SELECT * FROM [", table, "] ORDER BY RANDOM() LIMIT 1");
                Cursor cur = dbHelper.database.rawQuery(query, null);

                while (cur.moveToNext()) {
                    temp.add(cur.getString(cur.getColumnIndex("Name")));
                    temp.add(cur.getString(cur.getColumnIndex("Author")));
                    temp.add(cur.getString(cur.getColumnIndex("Name_chapter")));
                    temp.add(cur.getString(cur.getColumnIndex("Chapter")));
                }

                cur.close();
                dbHelper.database.close();
                dbHelper.close();
                // temp holds Name, Author, Name_chapter and Chapter in that order, so index 3 is
                // the text to blank; an empty table makes get(0) throw.
                String bookName = temp.get(0);
                String author = temp.get(1);
                String text = temp.get(3);
                StringBuilder s = new StringBuilder(text);
                List<Integer> starts = new ArrayList<>();
                List<Integer> ends = new ArrayList<>();
                Pattern pat = Pattern.compile(String.valueOf(this.activity.patternBuilder));
                Matcher mat = pat.matcher(s);

                while (mat.find()) {
                    starts.add(mat.start());
                    ends.add(mat.end());
                }

                for (int i = starts.size() - 1; i >= 0; i--) {
                    s.insert(ends.get(i) - 1, "###");
                    s.insert(starts.get(i) + 1, "###");
                }

                pat = Pattern.compile(this.activity.sentencePattern);
                mat = pat.matcher(s);

                while (mat.find()) {
                    String sentence = s.substring(mat.start(), mat.end());
                    StringBuilder sentenceSb = new StringBuilder(sentence);
                    int tailStart = 0;
                    int tailEnd = 0;
                    Pattern tailPattern = Pattern.compile(this.activity.markerTailPattern);
                    Matcher tailMatcher = tailPattern.matcher(sentenceSb);
                    if (tailMatcher.find()) {
                        tailStart = tailMatcher.start();
                        tailEnd = tailMatcher.end();
                    }

                    int hashTagsStart = -1;
                    int hashTagsEnd = -1;
                    Pattern hashTagsPattern = Pattern.compile(this.activity.markerPattern);
                    Matcher hashTagsMatcher = hashTagsPattern.matcher(sentenceSb);
                    while (hashTagsMatcher.find()) {
                        if (hashTagsMatcher.end() <= tailStart || hashTagsMatcher.end() >= tailEnd) {
                            continue;
                        }
                        hashTagsStart = hashTagsMatcher.start();
                        hashTagsEnd = hashTagsMatcher.end();
                        // Here each accepted marker stops the search with probability 1/4, so
                        // later candidates are favored more than in the texts branch: with two
                        // candidates the chances are 1/4 and 3/4.
                        if (this.activity.random.nextBoolean() && this.activity.random.nextBoolean()) {
                            break;
                        }
                    }
                    if (hashTagsStart != -1) {
                        String originalWord = sentenceSb.substring(hashTagsStart + 3, hashTagsEnd - 3);
                        String word = originalWord;
                        if (!word.equals("I")) {
                            word = word.toLowerCase();
                        }
                        sentenceSb.replace(hashTagsStart, hashTagsEnd, this.activity.replaceableMarker);
                        String sentence1 = sentenceSb.substring(0, sentenceSb.length());
                        sentence1 = sentence1.replaceAll("###", "");
                        this.activity.wordList.clear();
                        this.activity.wordList.add(word);
                        this.activity.wordList.add(originalWord);
                        this.activity.wordList.add(sentence1);
                        this.activity.wordList.add(bookName);
                        this.activity.wordList.add(author);
                        // Stops after this sentence with probability 1/2, the reverse of the texts
                        // branch.
                        if (this.activity.random.nextBoolean()) {
                            break;
                        }
                    }
                }
            }

            this.activity.displayText = new SpannableStringBuilder(this.activity.wordList.get(2));
            this.activity.replacementWords.add(this.activity.wordList.get(1));
            this.activity.correctAnswers.add(this.activity.wordList.get(0));
        }

        (new Thread(new Runnable() {
            // Starting this thread after the worker has filled wordList and displayText makes
            // those writes visible to it. It only posts work, and the posts run on the UI thread
            // in the order they were posted.
            public void run() {
                if (activity.sortMode.equals("texts")) {

                    WordLoaderTask.this.activity.runOnUiThread(new Runnable() {
                        public void run() {
                            WordLoaderTask.this.activity.topTextView.setText(WordLoaderTask.this.activity.wordList.get(3));
                        }
                    });


                } else if (activity.sortMode.equals("books")) {

                    WordLoaderTask.this.activity.runOnUiThread(new Runnable() {
                        public void run() {
                            // Books show the title and the author on two lines, from indexes 3 and
                            // 4.
                            String t = WordLoaderTask.this.activity.wordList.get(3) + "\n" + WordLoaderTask.this.activity.wordList.get(4);
                            WordLoaderTask.this.activity.topTextView.setText(t);
                        }
                    });

                }

                WordLoaderTask.this.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // replaceableMarker is compiled as a regex, so any metacharacters in it
                        // take effect; its first match is colored yellow and made bold.
                        Pattern pattern = Pattern.compile(WordLoaderTask.this.activity.replaceableMarker);
                        Matcher matcher = pattern.matcher(WordLoaderTask.this.activity.displayText);
                        if (matcher.find()) {
                            WordLoaderTask.this.activity.displayText.setSpan(new ForegroundColorSpan(WordLoaderTask.this.activity.context.getColor(R.color.colorYellow)), matcher.start(), matcher.end(), 0);
                            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                            WordLoaderTask.this.activity.displayText.setSpan(boldSpan, matcher.start(), matcher.end(), 0);
                        }

                        // Splits the sentence into runs that end in ., !, ? or ;, and parentheses
                        // may not appear inside a run. Every run except the second is grayed and
                        // bolded: "Hi. It is me. Ok." gives "Hi.", " It is me." and " Ok.", and
                        // only " It is me." keeps its normal look.
                        pattern = Pattern.compile("[^(.!?;)]*?[.!?;]");
                        matcher = pattern.matcher(WordLoaderTask.this.activity.displayText);
                        int i = 0;
                        while (matcher.find()) {
                            if (i != 1) {
                                WordLoaderTask.this.activity.displayText.setSpan(new ForegroundColorSpan(WordLoaderTask.this.activity.context.getColor(R.color.colorGray)), matcher.start(), matcher.end(), 0);
                                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                                WordLoaderTask.this.activity.displayText.setSpan(boldSpan, matcher.start(), matcher.end(), 0);
                            }
                            i++;
                        }
                        // The text view is shown only after all spans are set, taking the place of
                        // the progress bar shown at the start.
                        WordLoaderTask.this.activity.progressBar.setVisibility(View.GONE);
                        WordLoaderTask.this.activity.textView.setText(WordLoaderTask.this.activity.displayText);
                        WordLoaderTask.this.activity.textView.setVisibility(View.VISIBLE);
                    }
                });
                WordLoaderTask.this.activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // nextInt(3) gives 0, 1 or 2, the slot that holds the correct answer. For
                        // example, 1 puts it in option2Answer and fills options 1 and 3 with the
                        // first two wrong answers.
                        int ri = activity.rng.nextInt(3);

                        switch (ri) {
                            // default shares the code of case 2.
                            default:
                            case 2:
                                activity.option3Answer = activity.correctAnswers.get(0);
                                // getWrongAnswers must return at least two entries, or get(1)
                                // throws.
                                List<String> wrongs = activity.database.getWrongAnswers(activity.getResources()
                                        .getString(R.string.bazaTrueCutWrongsTable), activity.option3Answer);
                                activity.option1Answer = wrongs.get(0);
                                activity.option2Answer = wrongs.get(1);
                                break;

                            case 0:
                                activity.option1Answer = activity.correctAnswers.get(0);
                                wrongs = activity.database.getWrongAnswers(activity.getResources()
                                        .getString(R.string.bazaTrueCutWrongsTable), activity.option1Answer);
                                activity.option2Answer = wrongs.get(0);
                                activity.option3Answer = wrongs.get(1);
                                break;

                            case 1:
                                activity.option2Answer = activity.correctAnswers.get(0);
                                wrongs = activity.database.getWrongAnswers(activity.getResources()
                                        .getString(R.string.bazaTrueCutWrongsTable), activity.option2Answer);
                                activity.option1Answer = wrongs.get(0);
                                activity.option3Answer = wrongs.get(1);
                        }
                        // All three option fields are set before this thread starts, so the
                        // updater sees this question's answers.
                        new Thread(new OptionsUiUpdater(activity)).start();
                        WordLoaderTask.this.activity.answerLayout.setVisibility(View.VISIBLE);

                        new Thread(new ScoreAnimationRunnable(Objects.requireNonNull(activity))).start();

                    }
                });
            }
        })).start();


    }
}
