/*
 * Serves CORBA requests for a stateful bean home. _invoke chooses a handler by operation name.
 * Each handler reads its argument, calls the home held in target, and replies with the result or
 * with a declared CreateException or RemoveException. setTarget must run before any request.
 * orb(ORB) attaches the servant to a CORBA 2.3 ORB, and deactivate() detaches it from its POA. The
 * two remove operations carry their parameter type in the operation name, which is how _invoke
 * tells them apart.
 */
package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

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

public class _JOnASMyStatefulSFR_1036169093Home_Tie extends Servant implements Tie {
  /**
   * This home receives every call. It is null until setTarget, and a request arriving before then
   * surfaces as UnknownException.
   */
  private JOnASMyStatefulSFR_1036169093Home target = null;
  /**
   * _all_interfaces returns these ids: the home interface, then javax.ejb.EJBHome.
   */
  private static final String[] _type_ids = { "RMI:org.objectweb.sampleCluster2.ejb.MyStatefulHome:0000000000000000",
      "RMI:javax.ejb.EJBHome:0000000000000000" };
  /**
   * These lazily resolved hint classes are shared by all instances and filled on first use through
   * classForName.
   */
  static Class removeExceptionClass;

  static Class handleClass;

  static Class ejbMetaDataClass;

  static Class createExceptionClass;

  @Override
  public String[] _all_interfaces(POA poa, byte[] objectId) {
    return _type_ids;
  }

  private OutputStream _get_EJBMetaData(InputStream in, ResponseHandler rh) throws Throwable {
    // The cast to Serializable lets the metadata go out by value through write_value.
    javax.ejb.EJBMetaData result = target.getEJBMetaData();
    org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createReply();
    out.write_value((java.io.Serializable) result, (ejbMetaDataClass != null) ? ejbMetaDataClass
        : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
    return out;
  }

  /**
   * The home handle goes out through writeAbstractObject, so it can travel as a reference or as a
   * value.
   */
  private OutputStream _get_homeHandle(InputStream in, ResponseHandler rh) throws Throwable {
    javax.ejb.HomeHandle result = target.getHomeHandle();
    OutputStream out = rh.createReply();
    Util.writeAbstractObject(out, result);
    return out;
  }

  /**
   * System exceptions pass through. Any other Throwable becomes UnknownException, and a name that
   * matches no handler becomes BAD_OPERATION.
   */
  @Override
  public OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream in, ResponseHandler rh)
      throws SystemException {
    try {
      InputStream _in = (InputStream) in;
      // dispatch first on the length of the operation name
      switch (opName.length()) {
      // Cases have no break. For example, a six-letter name other than "create" fails that check
      // and falls into the 16 and 24 checks, which cannot match a six-letter name, so the call
      // ends at BAD_OPERATION.
      case 15:
        if (opName.equals("_get_homeHandle")) {
          return _get_homeHandle(_in, rh);
        }
      case 6:
        if (opName.equals("create")) {
          return create(_in, rh);
        }
      case 16:
        if (opName.equals("_get_EJBMetaData")) {
          return _get_EJBMetaData(_in, rh);
        }
      case 24:
        if (opName.equals("remove__javax_ejb_Handle")) {
          return remove__javax_ejb_Handle(_in, rh);
        }
        if (opName.equals("remove__java_lang_Object")) {
          return remove__java_lang_Object(_in, rh);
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
   * wraps as UnknownException.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * A CreateException becomes an exception reply: its repository id, then the exception by value.
   * A successful create returns the new bean as an object reference, not a copy.
   */
  private OutputStream create(InputStream in, ResponseHandler rh) throws Throwable {
    org.objectweb.sampleCluster2.ejb.MyStateful result;
    try {
      result = target.create();
    } catch (javax.ejb.CreateException ex) {
      String id = "IDL:javax/ejb/CreateEx:1.0";
      org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) rh.createExceptionReply();
      out.write_string(id);
      out.write_value(ex, (createExceptionClass != null) ? createExceptionClass
          : (createExceptionClass = classForName("javax.ejb.CreateException")));
      return out;
    }
    OutputStream out = rh.createReply();
    Util.writeRemoteObject(out, result);
    return out;
  }

  /**
   * Detaches this servant from its POA. WrongPolicy, ObjectNotActive and ServantNotActive are
   * ignored, so a repeated call is harmless.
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

  @Override
  public java.rmi.Remote getTarget() {
    return target;
  }

  @Override
  public ORB orb() {
    return _orb();
  }

  /**
   * Attaches the servant to the ORB through set_delegate. An ORB that is not a CORBA 2.3 ORB turns
   * the ClassCastException into BAD_PARAM.
   */
  @Override
  public void orb(ORB orb) {
    try {
      ((org.omg.CORBA_2_3.ORB) orb).set_delegate(this);
    } catch (ClassCastException ex) {
      throw new BAD_PARAM("POA Servant needs an org.omg.CORBA_2_3.ORB");
    }
  }

  private OutputStream remove__java_lang_Object(InputStream in, ResponseHandler rh) throws Throwable {
    // The key is read as an any before the call, so a malformed argument fails before any removal.
    Object primaryKey = Util.readAny(in);
    try {
      target.remove(primaryKey);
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
   * The handle is read as an abstract interface before the home is called. Removal failures are
   * answered exactly as in the primary-key variant.
   */
  private OutputStream remove__javax_ejb_Handle(InputStream in, ResponseHandler rh) throws Throwable {
    javax.ejb.Handle handle = (javax.ejb.Handle) in.read_abstract_interface((handleClass != null) ? handleClass
        : (handleClass = classForName("javax.ejb.Handle")));
    try {
      target.remove(handle);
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
   * The cast rejects any Remote that is not the generated home type.
   */
  @Override
  public void setTarget(java.rmi.Remote target) {
    this.target = (JOnASMyStatefulSFR_1036169093Home) target;
  }

  @Override
  public org.omg.CORBA.Object thisObject() {
    return this._this_object();
  }

}
