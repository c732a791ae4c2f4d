/*
 * Singly linked node holding one queued text fragment; Cola chains these cells through siguiente,
 * appending at the tail and removing from the head.
 */
package synovex;

                                      //Estructuras auxiliares
//   Celda                           //Clase Celda, para la cola
class Celda {
  /**
   * Null marks the last cell in the queue.
   */
  Celda siguiente;
  String elemento;

  public Celda(String elemento) {   //Constructor con elemento
    this.elemento=elemento;
  }

  public Celda(String elemento, Celda siguiente) { //Constructor 
      this.elemento = elemento;                    //completo
      this.siguiente = siguiente;
  }

  public String getElemento() {
    return elemento;
  }

  public void setElemento(String elemento) {
    this.elemento = elemento;
  }

  public Celda getSiguiente() {
    return siguiente;
  }

  public void setSiguiente(Celda siguiente) {
    this.siguiente = siguiente;
  }
}
