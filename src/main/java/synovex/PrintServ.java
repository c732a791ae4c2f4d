package synovex;

class PrintServ extends Thread {
  private Cola cola;

  PrintServ(Cola cola){
    this.cola = cola;
  }

  @Override
  public void run(){

  // Stops once contSes() reports the text as used up and the queue is empty.
  while(Cola.contSes() || !cola.vacia()){   //Trabaja el hilo de consumidores  
    try{
      synchronized(cola){  //extraer y contar sin otro consumidor en medio
        cola.exclPri();
        // Prints a newline after every tenth extraction by any consumer.
        if(Cola.endFila()){
          System.out.println();
        }
      }
    } catch (InterruptedException e) {
        System.err.println("exclPri(): "+e.getMessage());
    }
   }
  }
}
