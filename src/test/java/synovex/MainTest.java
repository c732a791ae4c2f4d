/*
 * Tests Main, Cola and PrintServ by redirecting System.out and parsing what they print. The
 * expected output is a fixed Spanish passage cut into four-character fragments, each printed after
 * a two-digit tag, with ten fragments per line. Cola's text, position and line counter are static,
 * so the tests rely on a new Cola to start from the beginning.
 */
package synovex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class MainTest {

  private interface Step { void run() throws Exception; }

  /** Runs the step and returns what it printed on System.out. */
  private static String printed(Step step) throws Exception {
    // The original stream is restored in finally so that a failing step cannot leave later tests
    // writing into the buffer.
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true, "UTF-8"));
    try {
      step.run();
    } finally {
      System.setOut(out);
    }
    return buf.toString("UTF-8");
  }

  /** Checks that the output is the whole text in order, in fragments on lines of ten. */
  private static void assertWholeTextOnLinesOfTen(String out) {
    // A fragment is a tag such as "(07) ", exactly four characters, a space, then an optional
    // newline captured by group 2.
    Matcher m = Pattern.compile("\\(0\\d\\) (.{4}) (\n?)").matcher(out);
    StringBuilder text = new StringBuilder();
    int n = 0, end = 0;
    while (end < out.length() && m.find(end)) {
      // find(end) may skip ahead, so this check rejects any gap or stray output between fragments.
      assertEquals(out, end, m.start());
      n++;
      text.append(m.group(1));
      // For example, only the 10th and 20th fragments may end with a newline.
      assertEquals(out, n % 10 == 0 ? "\n" : "", m.group(2));
      end = m.end();
    }
    // Unmatched trailing output fails here.
    assertEquals(out, out.length(), end);
    assertEquals("Durante dos d\u00edas sopl\u00f3 un viento c\u00e1lido del Sur."
        + "La primavera azul se apoder\u00f3 de la vasta estepa del Don.", text.toString());
  }

  @Test(timeout = 60000)
  public void mainPrintsTheWholeTextInOrderOnLinesOfTen() throws Exception {
    assertWholeTextOnLinesOfTen(printed(() -> {
      Main.main(new String[0]);
      // Joining every live Usuario and PrintServ thread makes sure all their output is captured
      // before System.out is restored.
      for (Thread t : Thread.getAllStackTraces().keySet()) {
        if (t instanceof Usuario || t instanceof PrintServ) t.join();
      }
    }));
  }

  @Test(timeout = 10000)
  public void consumersPrintWhatIsStillQueuedOnceTheTextIsUsedUp() throws Exception {
    Cola cola = new Cola();
    while (Cola.contSes()) cola.inclUlt("01");
    PrintServ[] prs = {new PrintServ(cola), new PrintServ(cola)};
    assertWholeTextOnLinesOfTen(printed(() -> {
      for (PrintServ p : prs) p.start();
      for (PrintServ p : prs) p.join();
    }));
  }

  @Test(timeout = 10000)
  public void colaIsFirstInFirstOutAndStartsAgainOnceEmptied() throws Exception {
    Cola cola = new Cola();
    assertEquals("(00) Dura (01) nte  (02) dos  (03) d\u00edas ", printed(() -> {
      cola.inclUlt("00");
      cola.inclUlt("01");
      cola.inclUlt("02");
      cola.exclPri();
      cola.exclPri();
      cola.exclPri();
      cola.inclUlt("03");
      cola.exclPri();
    }));
  }

  @Test(timeout = 10000)
  public void sessionLastsWhileFourCharactersRemainThenExclPriPrintsNothing() throws Exception {
    Cola cola = new Cola();
    Field texto = Cola.class.getDeclaredField("texto"), pos = Cola.class.getDeclaredField("pos");
    texto.setAccessible(true);
    pos.setAccessible(true);
    String text = (String) texto.get(null);
    // This leaves exactly four characters, which the single inclUlt below uses up.
    pos.setInt(null, text.length() - 4);
    assertTrue(Cola.contSes());
    cola.inclUlt("05");
    assertFalse(Cola.contSes());
    assertEquals("(05) " + text.substring(text.length() - 4) + " ", printed(cola::exclPri));
    assertEquals("", printed(cola::exclPri));
  }

  @Test
  public void endFilaIsTrueOnTheTenthCallOnly() {
    new Cola();
    for (int call = 1; call <= 10; call++) assertEquals(call == 10, Cola.endFila());
  }
}
