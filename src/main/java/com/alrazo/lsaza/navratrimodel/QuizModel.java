/*
 * Read-only model of the quiz JSON, which holds one list of four-option questions and one list of
 * six-word puzzles. The nested classes expose getters only, and every value stays the raw string
 * from the document. Gson matches private field names to keys, so renaming a field breaks parsing
 * of its key, while getter names can change freely.
 */
package com.alrazo.lsaza.navratrimodel;

import java.util.List;

/**
 * The quiz document: quiz_details for the question quiz, word_quiz_details for the word quiz.
 * Parsed with Gson, so the field names are the JSON keys.
 */
public class QuizModel {

    private List<quiz_details> quiz_details;
    private List<word_quiz_details> word_quiz_details;

    /**
     * Null when the document has no quiz_details key, because Gson leaves absent fields unset.
     */
    public List<quiz_details> getQuiz_details() {
        return quiz_details;
    }

    /**
     * Null in the same way when the word_quiz_details key is absent.
     */
    public List<word_quiz_details> getWord_quiz_details() {
        return word_quiz_details;
    }

    /**
     * One question with four options; answer is the letter of the right option, "a" to "d".
     */
    public static class quiz_details {
        /**
         * Gson fills each string from its same-named key. A missing key leaves that one string
         * null, and the others still parse.
         */
        private String que, optiona, optionb, optionc, optiond, answer;

        public String getQue() {
            return que;
        }

        public String getOptiona() {
            return optiona;
        }

        public String getOptionb() {
            return optionb;
        }

        public String getOptionc() {
            return optionc;
        }

        public String getOptiond() {
            return optiond;
        }

        public String getAnswer() {
            return answer;
        }
    }

    /**
     * Six option words; answer is the word to type.
     */
    public static class word_quiz_details {
        /**
         * Nothing here checks that answer is one of, or is built from, option1 to option6; each
         * value is kept as parsed.
         */
        private String option1, option2, option3, option4, option5, option6, answer;

        public String getOption1() {
            return option1;
        }

        public String getOption2() {
            return option2;
        }

        public String getOption3() {
            return option3;
        }

        public String getOption4() {
            return option4;
        }

        public String getOption5() {
            return option5;
        }

        public String getOption6() {
            return option6;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
