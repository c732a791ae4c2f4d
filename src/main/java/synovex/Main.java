package synovex;

public class Main{                    //Impl. la clase principal

  /**
   * Ten producers and two consumers share one Cola.
   */
  private Usuario[] usr = new Usuario[10];
  private PrintServ[] prs = new PrintServ[2];
// se dimensiona para que sea posible almacenar los productores (10) y
// consumidores (2)
    public static void main(String[] args) {// Programa principal
      Main main = new Main();        //se instancia y se
      main.demo();                   //llama a un método
    }

  void demo(){
    Cola cola = new Cola();
        // Consumers start first and wait on the empty queue until producers add fragments.
        for (int j=0; j<prs.length; j++) {        //para los 2 hilos del
          prs[j] = new PrintServ(cola); //consumidor y ...
          prs[j].start();
        }
        for (int j=0; j<usr.length; j++){
          // Names run from "00" to "09" and prefix every fragment that producer queues.
          usr[j] = new Usuario(cola, "0"+j);
          usr[j].start();     //... para los 10 productores
       }
     }
  }
