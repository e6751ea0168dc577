/*
 * Stand-in for the EJB container's handle of a home: the application server that hosts the beans
 * can't be had here. It travels by value, holding the home's remote reference.
 */
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBHome;
import javax.ejb.HomeHandle;

public class JHomeHandle implements HomeHandle {
  private final EJBHome ejbHome;

  public JHomeHandle(EJBHome ejbHome) {
    this.ejbHome = ejbHome;
  }

  @Override
  public EJBHome getEJBHome() {
    return ejbHome;
  }
}
