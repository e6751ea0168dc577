/*
 * Stand-in for the EJB container's handle of a session object: the application server that hosts
 * the beans can't be had here. It travels by value, holding the object's remote reference.
 */
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBObject;
import javax.ejb.Handle;

public class JHandle implements Handle {
  private final EJBObject ejbObject;

  public JHandle(EJBObject ejbObject) {
    this.ejbObject = ejbObject;
  }

  @Override
  public EJBObject getEJBObject() {
    return ejbObject;
  }
}
