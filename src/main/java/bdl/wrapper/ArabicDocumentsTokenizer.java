/*
 * Reads documents one per line from standard input and prints each with its tokens kept, minus
 * those whose part-of-speech tag is excluded. main sets the shared static tagger and exclusion
 * list before calling tokenize, which needs both; tokenize splits sentences, tags them, then
 * filters.
 */
package bdl.wrapper;

import edu.stanford.nlp.ling.HasWord;
import edu.stanford.nlp.process.DocumentPreprocessor;
import edu.stanford.nlp.tagger.maxent.MaxentTagger;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class ArabicDocumentsTokenizer {

    /**
     * Stays null until main loads the model, so tokenize must not run before that.
     */
    static MaxentTagger tagger = null;
    static List<String> exPos = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        //load words to be excluded (based on POS)
        if (args.length > 0 && !args[0].isEmpty()) {
            // Tags match exactly; "A, B" would store " B" with its space.
            exPos = Arrays.asList(args[0].split(","));
        }

        //initiate the POS tagger
        Scanner scanner = new Scanner(System.in);
        tagger = new MaxentTagger("arabic.tagger");

        while (scanner.hasNextLine()) {
            String doc = scanner.nextLine();
            // This exact line ends input before the stream does.
            if (doc.equals("!!! STOP !!!")) {
                break;
            }

            System.out.println(tokenize(doc));
        }

        scanner.close();
    }

    public static String tokenize(String doc) {

        DocumentPreprocessor dp = new DocumentPreprocessor(new StringReader(doc), DocumentPreprocessor.DocType.Plain);
        String result = "";
        for (List<HasWord> sentence : dp) {
            //strip the list brackets and separators from "[w1, w2, ...]"
            String snt = sentence.toString().substring(1, sentence.toString().length() - 1).replaceAll(", ", " ");
            String tagged = tagger.tagTokenizedString(snt);

            String[] words = tagged.split(" ");
            String part = "";
            for (int i = 0; i < words.length; i++) {
                // For "ab/NN", tagPos is 3, giving word "ab" and tag "NN"; a token with no slash
                // gives 0 and is dropped.
                int tagPos = words[i].lastIndexOf("/") + 1;
                if (tagPos >= 2) {
                    String w = words[i].substring(0, tagPos - 1);
                    String tag = words[i].substring(tagPos);
                    if (!exPos.contains(tag)) {
                        part += (part.isEmpty() ? "" : " ") + w;
                    }
                }
            }

            if (!part.isEmpty()) {
                result += (result.isEmpty() ? "" : " ") + part;
            }
        }

        return result;
    }

}
