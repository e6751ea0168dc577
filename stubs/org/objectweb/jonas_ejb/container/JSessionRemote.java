/*
 * Stand-in for the EJB container's base class of session bean remote objects: the application
 * server that hosts the beans can't be had here. It gives the EJBObject operations.
 */
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Util;

public abstract class JSessionRemote implements EJBObject {
  private final JSessionHome home;

  protected JSessionRemote(JSessionHome home) throws RemoteException {
    this.home = home;
    JHome.export(this);
  }

  @Override
  public EJBHome getEJBHome() {
    return home;
  }

  @Override
  public Handle getHandle() {
    return new JHandle(this);
  }

  @Override
  public Object getPrimaryKey() throws RemoteException {
    throw new RemoteException("session objects have no primary key");
  }

  @Override
  public boolean isIdentical(EJBObject other) {
    return Util.getTie(this).thisObject()._is_equivalent((org.omg.CORBA.Object) other);
  }

  @Override
  public void remove() throws RemoteException, RemoveException {
    Util.unexportObject(this);
  }
}
