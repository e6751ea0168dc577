/*
 * Stand-in for the EJB container's base class of generated homes: the application server that
 * hosts the beans can't be had here. It exports each home and remote object with its generated tie
 * and gives the EJBHome operations.
 */
package org.objectweb.jonas_ejb.container;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.ExportException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

public abstract class JHome implements EJBHome {
  private final Class<?> homeClass;

  private final Class<?> remoteClass;

  private final boolean stateless;

  protected JHome(Class<?> homeClass, Class<?> remoteClass, boolean stateless) throws RemoteException {
    this.homeClass = homeClass;
    this.remoteClass = remoteClass;
    this.stateless = stateless;
    export(this);
  }

  /**
   * Exports obj with the tie that the RMI-IIOP convention names (class C, tie _C_Tie in C's
   * package); a class without one gets the ORB's reflective tie.
   */
  static void export(Remote obj) throws RemoteException {
    Class<?> c = obj.getClass();
    Tie tie;
    try {
      tie = (Tie) Class.forName(c.getPackageName() + "._" + c.getSimpleName() + "_Tie", true, c.getClassLoader())
          .getDeclaredConstructor().newInstance();
    } catch (ClassNotFoundException e) {
      PortableRemoteObject.exportObject(obj);
      return;
    } catch (ReflectiveOperationException e) {
      throw new ExportException("cannot create the tie of " + c.getName(), e);
    }
    Util.registerTarget(tie, obj);
  }

  @Override
  public EJBMetaData getEJBMetaData() {
    return new JMetaData(this, homeClass, remoteClass, this instanceof JSessionHome, stateless);
  }

  @Override
  public HomeHandle getHomeHandle() {
    return new JHomeHandle(this);
  }

  @Override
  public void remove(Handle handle) throws RemoteException, RemoveException {
    handle.getEJBObject().remove();
  }
}
