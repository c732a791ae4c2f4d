package synovex;

//   Cola; elementos eLista          //Clase cola
class Cola {
  private Celda primero;
  private Celda ultimo = null;
  /**
   * pos and tCon are static, so all Cola instances share them, and each new Cola resets them to
   * zero.
   */
  private static int pos, tCon;
  private static String texto;

   Cola(){
     primero = null;
     tCon = 0; pos = 0;
     texto = 
"Durante dos d\u00edas sopl\u00f3 un viento c\u00e1lido del Sur."+
"La primavera azul se apoder\u00f3 de la vasta estepa del Don...";
   }

   public static synchronized boolean endFila(){ // Fin de fila ? 
    boolean fin = false;                         // para multiples 
     tCon++;                                     // consumidores 
     // The count is shared by all consumers, so calls 10, 20 and 30 return true.
     if (tCon%10 == 0) fin = true;
     return fin;
   }                                             

   /**
     * Control de sesión: indica si quedan al menos cuatro
     * caracteres más del texto por leer.
     */
   public static synchronized boolean contSes(){
    boolean existe= true;                     //Suponemos y contr.
    // For example, with a 100-character text the session ends once pos reaches 100.
    if (pos + 4 > texto.length()) existe = false; 
    return existe;
   }

   public synchronized boolean vacia(){ return primero == null; } //¿Cola vacía?
  
  /**
    * Incluir en la última posición un fragmento de cuatro
    * caracteres del texto, precedido del nombre del productor, y
    * avisar a los hilos en espera.
    */
   public synchronized void inclUlt (String nome) //Incluir al final
                  throws NullPointerException{
   if (!contSes()) return;                   //¿otro productor acabó el texto?
   String doc ="(" + nome+") "; 
   // Takes characters pos to pos+3. pos moves on only after the cell is linked.
   doc =doc + texto.substring(pos, pos+4)+ " ";

         if(primero==null){                 //¿primera entrada?
           primero = ultimo = new Celda(doc,null);
         }                                  //si aun no hay elemento
         else {                                //se define el mismo
            // Links the cell after the current tail, then makes it the new tail.
            ultimo = ultimo.siguiente = new Celda(doc,null);
         }
         pos+=4;
         // Wakes consumers blocked in exclPri.
         notifyAll();
    }

  /**
    * Extraer primero: espera mientras la cola esté vacía y la
    * sesión continúe; si hay un elemento, lo retira de la cola y
    * lo imprime.
    */
  public synchronized void exclPri() throws InterruptedException{ 
    String textImp="**************";             //extrae primero   
       // Rechecked after every wakeup. The loop also exits with an empty queue once contSes() is
       // false.
       while (primero == null && contSes()) { wait();} //Cola vacia
       // An empty queue here means the session ended, so nothing is printed.
       if (primero==null) {
      }
      else {                               //si hay 'un' elemento
        textImp = primero.elemento;
       // Removing the only cell nulls both ends, so the next inclUlt starts a new chain.
       if (primero.equals(ultimo))          //Es el último elemento? 
         ultimo=primero = null;             //se asignan anulados
       else primero=primero.siguiente;      //resto se asigna elto.
      System.out.print(textImp); 
      notifyAll();        //sig.al 'primero' (con o sin elemento)
     }
   }
 }
