/*
 * Serves CORBA requests for a remote bean interface. The ORB passes each request to _invoke, which
 * chooses a private handler by operation name. Each handler reads any argument from the request
 * stream, calls the bean held in target, and writes the result or a declared exception into a
 * reply built by the ResponseHandler. setTarget must supply the bean before requests arrive.
 * orb(ORB) attaches the servant to a CORBA 2.3 ORB, which orb(), thisObject() and deactivate()
 * then use.
 */
package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import java.util.Properties;

import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public class _JOnASMyEjb1SLR_1334853045Remote_Tie extends Servant implements Tie {
  /**
   * Every handler calls this bean. It stays null until setTarget, so an earlier request hits a
   * NullPointerException, which _invoke reports as UnknownException.
   */
  private JOnASMyEjb1SLR_1334853045Remote target = null;
  /**
   * _all_interfaces returns these repository ids unchanged for any POA or object id: the bean
   * interface, then javax.ejb.EJBObject.
   */
  private static final String[] _type_ids = { "RMI:org.objectweb.sampleCluster2.ejb.MyEjb1:0000000000000000",
      "RMI:javax.ejb.EJBObject:0000000000000000" };
  /**
   * These Class fields are type hints for value marshalling. Each is resolved through classForName
   * on first use and then shared by every instance.
   */
  static Class removeExceptionClass;

  static Class ejbObjectClass;

  static Class stringClass;

  static Class propertiesClass;

  @Override
  public String[] _all_interfaces(POA poa, byte[] objectId) {
    return _type_ids;
  }

  /**
   * The home is written as an object reference, so the client receives a stub for it.
   */
  private OutputStream _get_EJBHome(InputStream in, ResponseHandler rh) throws Throwable {
    javax.ejb.EJBHome result = target.getEJBHome();
    OutputStream out = rh.createReply();
    Util.writeRemoteObject(out, result);
    return out;
  }

  /**
   * writeAbstractObject lets the handle travel either as a reference or as a value, depending on
   * the object it is given.
   */
  private OutputStream _get_handle(InputStream in, ResponseHandler rh) throws Throwable {
    javax.ejb.Handle result = target.getHandle();
    OutputStream out = rh.createReply();
    Util.writeAbstractObject(out, result);
    return out;
  }

  /**
   * The Properties result is written by value with its class as the hint, so the client gets its
   * own copy.
   */
  private OutputStream _get_infoProps(InputStream in, ResponseHandler rh) throws Throwable {
    Properties result = target.getInfoProps();
    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createReply();
    out.write_value(result, (propertiesClass != null) ? propertiesClass
        : (propertiesClass = classForName("java.util.Properties")));
    return out;
  }

  /**
   * writeAny carries the key together with its own type description, since the key's type is not
   * fixed here.
   */
  private OutputStream _get_primaryKey(InputStream in, ResponseHandler rh) throws Throwable {
    Object result = target.getPrimaryKey();
    OutputStream out = rh.createReply();
    Util.writeAny(out, result);
    return out;
  }

  /**
   * CORBA system exceptions pass through unchanged. Any other Throwable reaches the client as
   * UnknownException, including a runtime error from the bean or a NoClassDefFoundError from
   * classForName.
   */
  @Override
  public OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, ResponseHandler rh)
      throws SystemException {
    try {
      InputStream _in = (InputStream) in;
      // the operation names differ in their sixth character; a shorter name matches no case
      switch (opName.length() > 5 ? opName.charAt(5) : 0) {
      // Cases have no break: a name whose sixth character matches but whose text differs falls
      // into later cases, whose full equals checks all fail, ending at BAD_OPERATION.
      case 'e':
        if (opName.equals("remove")) {
          return remove(_in, rh);
        }
      case 'p':
        if (opName.equals("_get_primaryKey")) {
          return _get_primaryKey(_in, rh);
        }
      case 'o':
        if (opName.equals("getProperty")) {
          return getProperty(_in, rh);
        }
      case 'n':
        if (opName.equals("isIdentical")) {
          return isIdentical(_in, rh);
        }
      case 'h':
        if (opName.equals("_get_handle")) {
          return _get_handle(_in, rh);
        }
      case 'E':
        if (opName.equals("_get_EJBHome")) {
          return _get_EJBHome(_in, rh);
        }
      case 'i':
        if (opName.equals("_get_infoProps")) {
          return _get_infoProps(_in, rh);
        }
      }
      throw new BAD_OPERATION();
    } catch (SystemException ex) {
      throw ex;
    } catch (Throwable ex) {
      throw new UnknownException(ex);
    }
  }

  /**
   * Resolves a hint class by name. A missing class becomes NoClassDefFoundError, which _invoke
   * still turns into UnknownException.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Removes this servant from its POA. The three POA exceptions are swallowed, so calling this on
   * a servant that is not active does nothing.
   */
  @Override
  public void deactivate() {
    try {
      _poa().deactivate_object(_poa().servant_to_id(this));
    } catch (org.omg.PortableServer.POAPackage.WrongPolicy e) {
    } catch (org.omg.PortableServer.POAPackage.ObjectNotActive e) {
    } catch (org.omg.PortableServer.POAPackage.ServantNotActive e) {
    }
  }

  /**
   * The key is read in full before the bean is called, and the reply reuses the cached String
   * hint.
   */
  private OutputStream getProperty(InputStream in, ResponseHandler rh) throws Throwable {
    String key = (String) in.read_value((stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")));
    String result = target.getProperty(key);
    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createReply();
    out.write_value(result, (stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")));
    return out;
  }

  @Override
  public java.rmi.Remote getTarget() {
    return target;
  }

  private OutputStream isIdentical(InputStream in, ResponseHandler rh) throws Throwable {
    javax.ejb.EJBObject ejbObject = (javax.ejb.EJBObject) in.read_Object((ejbObjectClass != null) ? ejbObjectClass
        : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
    boolean result = target.isIdentical(ejbObject);
    OutputStream out = rh.createReply();
    out.write_boolean(result);
    return out;
  }

  @Override
  public ORB orb() {
    return _orb();
  }

  /**
   * Binds this servant to the ORB through set_delegate, which orb() and thisObject() depend on. An
   * ORB that is not a CORBA 2.3 ORB fails the cast and is reported as BAD_PARAM.
   */
  @Override
  public void orb(ORB orb) {
    try {
      ((org.omg.CORBA_2_3.ORB) orb).set_delegate(this);
    } catch (ClassCastException ex) {
      throw new BAD_PARAM("POA Servant needs an org.omg.CORBA_2_3.ORB");
    }
  }

  /**
   * A RemoveException becomes an exception reply: its repository id string, then the exception
   * itself by value. On success an empty normal reply is returned, since remove has no result.
   */
  private OutputStream remove(InputStream in, ResponseHandler rh) throws Throwable {
    try {
      target.remove();
    } catch (javax.ejb.RemoveException ex) {
      String id = "IDL:javax/ejb/RemoveEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, (removeExceptionClass != null) ? removeExceptionClass
          : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
      return out;
    }
    return rh.createReply();
  }

  /**
   * The cast means a Remote of any other type fails here with ClassCastException rather than at
   * the first request.
   */
  @Override
  public void setTarget(java.rmi.Remote target) {
    this.target = (JOnASMyEjb1SLR_1334853045Remote) target;
  }

  @Override
  public org.omg.CORBA.Object thisObject() {
    return this._this_object();
  }

}
