/*
 * Tests the quiz option screen, the question quiz and the word quiz. The quiz document is served
 * from a local MockWebServer whose url is placed in quiz_link before each test. Both quiz screens
 * fetch the document when they are created and fill their views once it arrives off the main
 * thread. await pumps the looper until the quiz layout becomes visible. The tests then click
 * through selections and answers, checking toasts, colours, animations, the current question and
 * when the screen finishes.
 */
package com.alrazo.lsaza.navratriActivity;

import static com.alrazo.lsaza.navratriActivity.ContentScreens.await;
import static com.alrazo.lsaza.navratriActivity.ContentScreens.config;
import static com.alrazo.lsaza.navratriActivity.ContentScreens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.alrazo.lsaza.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    // Two questions of each kind; the entity shows that the body goes through Html.fromHtml.
    static final String DOCUMENT = "{\"quiz_details\":["
            + "{\"que\":\"Nine nights &amp; ten days?\",\"optiona\":\"Holi\",\"optionb\":\"Navratri\","
            + "\"optionc\":\"Onam\",\"optiond\":\"Pongal\",\"answer\":\"b\"},"
            + "{\"que\":\"Dance of the festival?\",\"optiona\":\"Bihu\",\"optionb\":\"Kathak\","
            + "\"optionc\":\"Bhangra\",\"optiond\":\"Garba\",\"answer\":\"d\"}],"
            + "\"word_quiz_details\":["
            + "{\"option1\":\"G\",\"option2\":\"A\",\"option3\":\"R\",\"option4\":\"B\",\"option5\":\"A\","
            + "\"option6\":\"X\",\"answer\":\"Garba\"},"
            + "{\"option1\":\"D\",\"option2\":\"I\",\"option3\":\"Y\",\"option4\":\"A\",\"option5\":\"Q\","
            + "\"option6\":\"Z\",\"answer\":\"Diya\"}]}";

    /**
     * JUnit makes a new test instance per test, so each test gets its own server. It is started in
     * setUp and shut down in tearDown.
     */
    MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The quiz screens request exactly this url, and the path is checked against the request
        // the server received.
        config("{\"quiz_link\":\"" + server.url("/quiz.json") + "\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private int color(View view) {
        // Assumes the option layout's background is a plain ColorDrawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void optionScreenOpensBothQuizzesAndBackGoesHome() {
        navratriQuizoptionActivity options = Robolectric.setupActivity(navratriQuizoptionActivity.class);
        options.qaQuizLayout.performClick();
        assertEquals(navratriQuizActivity.class.getName(), next(options));
        options.wordQuizLayout.performClick();
        assertEquals(navratriWordquizActivity.class.getName(), next(options));
        options.onBackPressed();
        assertEquals(navratriMainActivity.class.getName(), next(options));
        assertTrue(options.isFinishing());
    }

    @Test
    public void questionQuizChecksAnswersAndSteps() throws Exception {
        navratriQuizActivity quiz = Robolectric.setupActivity(navratriQuizActivity.class);
        // The server holds the request until a response is queued.
        assertEquals(View.GONE, quiz.quizLayout.getVisibility());
        server.enqueue(new MockResponse().setBody(DOCUMENT));
        await(() -> quiz.quizLayout.getVisibility() == View.VISIBLE);
        assertEquals("/quiz.json", server.takeRequest().getPath());
        assertEquals(View.GONE, quiz.loadingProgress.getVisibility());
        // The "&amp;" in the JSON is shown as "&", which shows that the question text is decoded
        // as HTML.
        assertEquals("Nine nights & ten days?", quiz.question_txt.getText().toString());
        assertEquals("Navratri", quiz.secondOptionText.getText().toString());

        // Next with nothing selected only shows a toast and stays on the question.
        quiz.nextCard.performClick();
        assertEquals("Please Select Option", toast());

        int selected = quiz.getResources().getColor(R.color.selectoptioncolor);
        // Selecting an option gives its layout the selected colour and starts an animation on its
        // text.
        quiz.firstOptionCard.performClick();
        assertEquals(selected, color(quiz.firstOptionLayout));
        assertNotNull(quiz.firstOptionText.getAnimation());
        // Choosing another option moves the selection. The first layout goes back to its own
        // colour, option1color, and its animation is cleared.
        quiz.secondOptionCard.performClick();
        assertEquals(selected, color(quiz.secondOptionLayout));
        assertEquals(quiz.getResources().getColor(R.color.option1color), color(quiz.firstOptionLayout));
        assertNull(quiz.firstOptionText.getAnimation());
        assertNotNull(quiz.secondOptionText.getAnimation());

        // A right answer moves to the next question, clears selectedOption and restores each
        // layout's own colour.
        quiz.nextCard.performClick();
        assertEquals("Right Answer", toast());
        assertEquals("Dance of the festival?", quiz.question_txt.getText().toString());
        assertEquals("", quiz.selectedOption);
        assertEquals(quiz.getResources().getColor(R.color.option2color), color(quiz.secondOptionLayout));

        // The back arrow returns to the previous question. That question is answered again here to
        // come back to the second one.
        quiz.pacizmage_back.performClick();
        assertEquals("Navratri", quiz.secondOptionText.getText().toString());
        quiz.secondOptionCard.performClick();
        quiz.nextCard.performClick();

        // The third option is wrong for the second question, whose answer is d. The toast reveals
        // the answer letter, and the screen stays on the same question.
        quiz.thirdOptionCard.performClick();
        assertEquals(selected, color(quiz.thirdLayout));
        quiz.nextCard.performClick();
        assertEquals("Answer Is : d", toast());
        assertEquals("Garba", quiz.fourthOptionText.getText().toString());
        assertFalse(quiz.isFinishing());

        quiz.fourthOptionCard.performClick();
        assertEquals(selected, color(quiz.fourthOptionLayout));
        // A right answer on the last question finishes the screen.
        quiz.nextCard.performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void failedRequestKeepsTheQuizHidden() throws Exception {
        // The failure is queued before the screen exists. The dropped connection makes the request
        // fail, which shows a toast and keeps the quiz hidden.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        navratriQuizActivity quiz = Robolectric.setupActivity(navratriQuizActivity.class);
        await(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(toast());
        assertEquals(View.GONE, quiz.quizLayout.getVisibility());
    }

    @Test
    public void wordQuizChecksTheTypedWord() throws Exception {
        server.enqueue(new MockResponse().setBody(DOCUMENT));
        navratriWordquizActivity quiz = Robolectric.setupActivity(navratriWordquizActivity.class);
        await(() -> quiz.quizLayout.getVisibility() == View.VISIBLE);
        assertEquals("G", quiz.option1Text.getText().toString());
        assertEquals("X", quiz.option6Text.getText().toString());

        quiz.nextCard.performClick();
        assertEquals("Please write the Answer", toast());
        // The check is case-sensitive: "garba" fails against "Garba", shows the answer, and keeps
        // the same letters on screen.
        quiz.answerInput.setText("garba");
        quiz.nextCard.performClick();
        assertEquals("Answer Is : Garba", toast());
        assertEquals("G", quiz.option1Text.getText().toString());

        // The exact word moves on to the next word's letters and clears the input.
        quiz.answerInput.setText("Garba");
        quiz.nextCard.performClick();
        assertEquals("Right Answer", toast());
        assertEquals("D", quiz.option1Text.getText().toString());
        assertEquals("", quiz.answerInput.getText().toString());
        assertFalse(quiz.isFinishing());

        quiz.answerInput.setText("Diya");
        // The right word on the last entry finishes the screen.
        quiz.nextCard.performClick();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void wordQuizBackArrowLeaves() {
        // The 404 only makes sure the request gets an answer. The back arrow finishes the screen
        // whatever the load state.
        server.enqueue(new MockResponse().setResponseCode(404));
        navratriWordquizActivity quiz = Robolectric.setupActivity(navratriWordquizActivity.class);
        quiz.backButton.performClick();
        assertTrue(quiz.isFinishing());
    }
}
