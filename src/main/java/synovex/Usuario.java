/*
 * Producer thread that repeatedly appends a fragment tagged with its name to the shared queue
 * until contSes reports the text used up.
 */
package synovex;

class Usuario extends Thread {
    private Cola cola;
    private String nome;

    public Usuario(Cola cola, String nome){
    this.cola = cola;
    this.nome = nome;
    }

    @Override
    public void run(){
      while(Cola.contSes()){
         try{
         cola.inclUlt(nome);                                        //Inserta
         // Random pause of 0 to 999 ms, because the cast truncates.
         sleep ((int)(1000.0*Math.random())); //espera aleatoria de hasta 1 s
        }
        catch (NullPointerException e) {
        System.err.println("InclUlt() :"+e.getMessage());}
        catch (InterruptedException e){
        System.err.println("Int. Except. "+e.getMessage());}   
       } 
      }
}
