/*
 * Calls methods by reflection across a collection. invoke calls one named public method on each
 * element of a given class. passTo feeds values into a setter on a single target object, using
 * either each element as it is or the result of a named method called on each element. The typed
 * overloads only box their one argument, with its primitive or String class, into arrays and
 * delegate, so all lookup and calling happens in the array-taking invoke and the two array-taking
 * passTo cores. Lookup and call failures are printed through Debug.out instead of being thrown,
 * and nothing is returned.
 */
package com.zendeno.utility.oneliner.v2_0;

import com.zendeno.utility.debug.v2_0.Debug;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;

/**
 * Has only static methods; the one field is the constant below.
 */
public class Sets{
    
    /**
     * Class key passed to every Debug.out call in this class.
     */
    private static final Class CLASS = Sets.class;
    
    //------------------------------------------------------------------
    //**********引数無しバージョン****************************************
    //------------------------------------------------------------------
    
    /**
     * 指定されたコレクションの全ての対応する要素に対して
     * 引数無しの<code>clazz</code>クラスの <code>invokeMethodName</code>
     * メソッドを実行します。<br>
     * 
     * @param set メソッドを実行したい CollectionObjectのコレクション
     * @param clazz 実行したいCollectionObjectのクラス
     * @param invokeMethodName 実行したいメソッド名
     */
    public static void invoke( final Collection set,
                               final Class clazz,
                               final String invokeMethodName ){
        // Class.getMethod reads a null type array as no parameters, so this finds the no-argument
        // overload, and the empty args array matches it for Method.invoke.
        invoke( set, clazz, invokeMethodName, null, new Object[]{} );
    }
    
    //------------------------------------------------------------------
    //**********引数ありバージョン****************************************
    //------------------------------------------------------------------
    
    /**
     * 指定されたコレクションの全ての対応する要素に対して
     * 引数1つの<code>clazz</code>クラスの <code>invokeMethodName</code>
     * メソッドを実行します。<br>
     * 
     * @param set メソッドを実行したい CollectionObjectのコレクション
     * @param clazz 実行したいCollectionObjectのクラス
     * @param invokeMethodName 実行したいメソッド名
     */
    public static void invoke( final Collection set,
                               final Class clazz,
                               final String invokeMethodName,
                               final byte arg ){
        // Passing byte.class rather than Byte.class means only a method declared with a primitive
        // byte parameter is found. Method.invoke unboxes the Byte back to byte for the call.
        invoke( set, clazz, invokeMethodName, 
                new Class[]{ byte.class }, new Object[]{ new Byte( arg ) } );
    }
    
    /**
     * 指定されたコレクションの全ての対応する要素に対して
     * 引数1つの<code>clazz</code>クラスの <code>invokeMethodName</code>
     * メソッドを実行します。<br>
     * 
     * @param set メソッドを実行したい CollectionObjectのコレクション
     * @param clazz 実行したいCollectionObjectのクラス
     * @param invokeMethodName 実行したいメソッド名
     */
    public static void invoke( final Collection set,
                               final Class clazz,
                               final String invokeMethodName,
                               final char arg ){
        // The lookup is for a primitive char parameter, so a method declared with Character is not
        // found, and that failure is only logged.
        invoke( set, clazz, invokeMethodName, 
                new Class[]{ char.class }, new Object[]{ new Character( arg ) } );
    }
    
    /**
     * 指定されたコレクションの全ての対応する要素に対して
     * 引数1つの<code>clazz</code>クラスの <code>invokeMethodName</code>
     * メソッドを実行します。<br>
     * 
     * @param set メソッドを実行したい CollectionObjectのコレクション
     * @param clazz 実行したいCollectionObjectのクラス
     * @param invokeMethodName 実行したいメソッド名
     * @param arg 引数
     */
    public static void invoke( final Collection set,
                               final Class clazz,
                               final String invokeMethodName,
                               final double arg ){
        // getMethod matches parameter types exactly, so this finds only a method declared with
        // double, never one taking float or Double.
        invoke( set, clazz, invokeMethodName,
                new Class[]{ double.class }, new Object[]{ new Double( arg ) } );
    }
    
    /**
     * The float argument is boxed as Float and looked up with float.class.
     */
    public static void invoke( final Collection set,
                               final Class clazz,
                               final String invokeMethodName,
                               final float arg ){
        invoke( set, clazz, invokeMethodName,
                new Class[]{ float.class }, new Object[]{ new Float( arg ) } );
    }
    
    /**
     * For example, invoke(buttons, JButton.class, "setMnemonic", 65) finds setMnemonic(int) and
     * calls it on every JButton in the collection, skipping other elements.
     */
    public static void invoke( final Collection set,
                               final Class clazz,
                               final String invokeMethodName,
                               final int arg ){
        invoke( set, clazz, invokeMethodName,
                new Class[]{ int.class }, new Object[]{ new Integer( arg ) } );
    }
    
    /**
     * The long argument is boxed as Long, and the target must declare a long parameter.
     */
    public static void invoke( final Collection set,
                               final Class clazz,
                               final String invokeMethodName,
                               final long arg ){
        invoke( set, clazz, invokeMethodName,
                new Class[]{ long.class }, new Object[]{ new Long( arg ) } );
    }
    
    /**
     * String.class is matched exactly, so a method taking Object or CharSequence is not found. A
     * null arg is passed on as a null argument.
     */
    public static void invoke( final Collection set,
                               final Class clazz,
                               final String invokeMethodName,
                               final String arg ){
        invoke( set, clazz, invokeMethodName,
                new Class[]{ String.class }, new Object[]{ arg } );
    }
    
    /**
     * The short argument is boxed as Short and looked up with short.class.
     */
    public static void invoke( final Collection set,
                               final Class clazz,
                               final String invokeMethodName,
                               final short arg ){
        invoke( set, clazz, invokeMethodName,
                new Class[]{ short.class }, new Object[]{ new Short( arg ) } );
    }
    
    /**
     * For example, invoke(components, Component.class, "setVisible", false) hides every Component
     * in the collection.
     */
    public static void invoke( final Collection set,
                               final Class clazz,
                               final String invokeMethodName,
                               final boolean arg ){
        invoke( set, clazz, invokeMethodName,
                new Class[]{ boolean.class }, new Object[]{ new Boolean( arg ) } );
    }
    
    /**
     * 指定されたコレクションの全ての対応する要素に対して
     * 引数<code>parameterTypes</code>の <code>clazz</code>クラスの
     * <code>invokeMethodName</code>メソッドを実行します。<br>
     * このメソッドをサポートする引数が不必要な場合には、
     * 型とオブジェクトにそれぞれ<code>null, new Object[0]</code>
     * を指定して下さい。<br>
     *
     * @param targetSet メソッドを実行したい CollectionObjectのコレクション
     * @param clazz 実行したいCollectionObjectのクラス
     * @param invokeMethodName 実行したいメソッド名
     * @param parameterTypes メソッドに渡す引数オブジェクトのクラスを示す指定
     * @param args メソッドに渡す引数オブジェクト
     */
    public static void invoke( final Collection targetSet,
                               final Class clazz,
                               final String invokeMethodName,
                               final Class[] parameterTypes,
                               final Object[] args ){
        
        // The lookup sits in the outer try, so when clazz has no public method with these exact
        // types, no element is visited at all.
        try{
            // getMethod searches public methods only, including inherited ones. A non-public
            // method of that name gives NoSuchMethodException.
            final Method invokeMethod = clazz.getMethod( invokeMethodName, parameterTypes );
            
            for( final Iterator elems = targetSet.iterator(); elems.hasNext(); ){
                final Object elem = elems.next();
                
                // isInstance is false for other types and for null, so such elements are skipped
                // without a message and a mixed collection is accepted.
                if( clazz.isInstance( elem ) ){
                    // The per-element try keeps one failing call from stopping the rest of the
                    // loop.
                    try{
                        // The return value is discarded, and the same args array is handed to
                        // every element.
                        invokeMethod.invoke( elem, args );
                    }catch( IllegalAccessException e ){
                        Debug.out( CLASS ).println( e );
                    }catch( IllegalArgumentException e ){
                        Debug.out( CLASS ).println( e );
                    }catch( InvocationTargetException e ){
                        // InvocationTargetException wraps whatever the called method threw, and
                        // the wrapper is what gets printed.
                        Debug.out( CLASS ).println( e );
                    }
                }//if( clazz.isInstance( elem ) ){
            }//for( final Iterator elems = targetSet.iterator(); elems.hasNext(); ){
            
        }catch( SecurityException e ){
            Debug.out( CLASS ).println( e );
        }catch( NoSuchMethodException e ){
            Debug.out( CLASS ).println( e );
        }
    }
    
    //------------------------------------------------------------------
    //----------------引数の無いバージョン-------------------------------
    public static void passTo( final Collection sourceSet,
                               final Class sourceClass,
                               final String sourceMethodName,
                               final Object destObj,
                               final Class destClass,
                               final String destMethodName,
                               final Class argClass ){
        // A null type array and an empty argument array select the no-argument overload of
        // sourceMethodName, such as a plain getter.
        passTo( sourceSet, sourceClass, sourceMethodName, 
                null, new Object[0], 
                destObj, destClass, destMethodName, 
                argClass );
    }
    
    //-----引数1つのバージョン-----
    
    public static void passTo( final Collection sourceSet,
                               final Class sourceClass,
                               final String sourceMethodName,
                               final byte sourceArg,
                               final Object destObj,
                               final Class destClass,
                               final String destMethodName,
                               final Class argClass ){
        // The source argument and its primitive class go into one-element arrays, so
        // sourceMethodName must declare a single byte parameter.
        passTo( sourceSet, sourceClass, sourceMethodName, 
                new Class[]{ byte.class }, new Object[]{ new Byte( sourceArg ) }, 
                destObj, destClass, destMethodName, 
                argClass );
    }
    
    /**
     * The char variant needs a source method declared with a char parameter.
     */
    public static void passTo( final Collection sourceSet,
                               final Class sourceClass,
                               final String sourceMethodName,
                               final char sourceArg,
                               final Object destObj,
                               final Class destClass,
                               final String destMethodName,
                               final Class argClass ){
        passTo( sourceSet, sourceClass, sourceMethodName, 
                new Class[]{ char.class }, new Object[]{ new Character( sourceArg ) }, 
                destObj, destClass, destMethodName, 
                argClass );
    }
    
    /**
     * The double variant needs a source method declared with a double parameter.
     */
    public static void passTo( final Collection sourceSet,
                               final Class sourceClass,
                               final String sourceMethodName,
                               final double sourceArg,
                               final Object destObj,
                               final Class destClass,
                               final String destMethodName,
                               final Class argClass ){
        passTo( sourceSet, sourceClass, sourceMethodName, 
                new Class[]{ double.class }, new Object[]{ new Double( sourceArg ) }, 
                destObj, destClass, destMethodName, 
                argClass );
    }
    
    /**
     * The float variant needs a source method declared with a float parameter.
     */
    public static void passTo( final Collection sourceSet,
                               final Class sourceClass,
                               final String sourceMethodName,
                               final float sourceArg,
                               final Object destObj,
                               final Class destClass,
                               final String destMethodName,
                               final Class argClass ){
        passTo( sourceSet, sourceClass, sourceMethodName, 
                new Class[]{ float.class }, new Object[]{ new Float( sourceArg ) }, 
                destObj, destClass, destMethodName, 
                argClass );
    }
    
    /**
     * The int variant needs a source method declared with an int parameter.
     */
    public static void passTo( final Collection sourceSet,
                               final Class sourceClass,
                               final String sourceMethodName,
                               final int sourceArg,
                               final Object destObj,
                               final Class destClass,
                               final String destMethodName,
                               final Class argClass ){
        passTo( sourceSet, sourceClass, sourceMethodName, 
                new Class[]{ int.class }, new Object[]{ new Integer( sourceArg ) }, 
                destObj, destClass, destMethodName, 
                argClass );
    }
    
    /**
     * The long variant needs a source method declared with a long parameter.
     */
    public static void passTo( final Collection sourceSet,
                               final Class sourceClass,
                               final String sourceMethodName,
                               final long sourceArg,
                               final Object destObj,
                               final Class destClass,
                               final String destMethodName,
                               final Class argClass ){
        passTo( sourceSet, sourceClass, sourceMethodName, 
                new Class[]{ long.class }, new Object[]{ new Long( sourceArg ) }, 
                destObj, destClass, destMethodName, 
                argClass );
    }
    
    /**
     * The String variant needs a source method declared with a String parameter, and a null
     * sourceArg is passed on as null.
     */
    public static void passTo( final Collection sourceSet,
                               final Class sourceClass,
                               final String sourceMethodName,
                               final String sourceArg,
                               final Object destObj,
                               final Class destClass,
                               final String destMethodName,
                               final Class argClass ){
        passTo( sourceSet, sourceClass, sourceMethodName, 
                new Class[]{ String.class }, new Object[]{ sourceArg }, 
                destObj, destClass, destMethodName, 
                argClass );
    }
    
    /**
     * The short variant needs a source method declared with a short parameter.
     */
    public static void passTo( final Collection sourceSet,
                               final Class sourceClass,
                               final String sourceMethodName,
                               final short sourceArg,
                               final Object destObj,
                               final Class destClass,
                               final String destMethodName,
                               final Class argClass ){
        passTo( sourceSet, sourceClass, sourceMethodName, 
                new Class[]{ short.class }, new Object[]{ new Short( sourceArg ) }, 
                destObj, destClass, destMethodName, 
                argClass );
    }
    
    /**
     * The boolean variant needs a source method declared with a boolean parameter.
     */
    public static void passTo( final Collection sourceSet,
                               final Class sourceClass,
                               final String sourceMethodName,
                               final boolean sourceArg,
                               final Object destObj,
                               final Class destClass,
                               final String destMethodName,
                               final Class argClass ){
        passTo( sourceSet, sourceClass, sourceMethodName, 
                new Class[]{ boolean.class }, new Object[]{ new Boolean( sourceArg ) }, 
                destObj, destClass, destMethodName, 
                argClass );
    }
    
    //-------全てのバージョン-----
    
    public static void passTo( final Collection sourceSet,
                               final Class sourceClass,
                               final String sourceMethodName,
                               final Class[] sourceParamTypes,
                               final Object[] sourceArgs,
                               final Object destObj,
                               final Class destClass,
                               final String destMethodName,
                               final Class argClass ){
        // argClass becomes the setter's only parameter type, with a fresh one-slot args array
        // written at index 0. Class.isInstance is false for every object when the class is
        // primitive, so argClass must be a reference type such as Integer.class for the setter to
        // be called, and the setter must be declared with that type.
        passTo( sourceSet, sourceClass, sourceMethodName, sourceParamTypes, sourceArgs,
                destObj, destClass, destMethodName, new Class[]{ argClass }, new Object[1], 0 );
    }
    
    /**
     * For each element this calls callerMethodName with callerArgs, stores the result at
     * args[propIndex] and calls setterMethodName on objTo with the whole args array. Slots other
     * than propIndex keep the values the caller placed in args, so a multi-parameter setter can
     * receive fixed values beside the copied one. propIndex must be a valid index into both
     * setterParams and args, and args must be as long as setterParams.
     */
    public static void passTo( final Collection setFrom,
                               final Class classFrom,
                               final String callerMethodName,
                               final Class[] callerParams,
                               final Object[] callerArgs,
                               
                               final Object objTo,
                               final Class classTo,
                               final String setterMethodName,
                               final Class[] setterParams,
                               final Object[] args,
                               final int propIndex  ){
        // Both methods are looked up before the loop, so if either is missing nothing is called
        // and one exception is logged.
        try{
            final Method caller = classFrom.getMethod( callerMethodName, callerParams );
            final Method setter = classTo.getMethod( setterMethodName, setterParams );
            
            for( final Iterator elems = setFrom.iterator(); elems.hasNext(); ){
                // Each element has its own try, so a failing getter or setter call affects only
                // that element.
                try{
                    
                    // The element is not type-checked before this call. One that is not a
                    // classFrom instance makes invoke throw IllegalArgumentException, which is
                    // logged below.
                    final Object prop = caller.invoke( elems.next(), callerArgs );
                    
                    // A null result fails isInstance and is skipped, so this path never passes
                    // null to the setter.
                    if( setterParams[propIndex].isInstance( prop ) ){
                        // args is reused across elements, so the setter sees each value in
                        // iteration order. Getters returning "a" then "b" give setter("a") then
                        // setter("b"), and args[propIndex] still holds "b" afterwards.
                        args[propIndex] = prop;
                        setter.invoke( objTo, args );
                        
                        /// test block
                        Debug.out( CLASS ).println( "invoked." );///
                    }else{
                        ///test block
                        Debug.out( CLASS ).println( "elem isn't parameter type." );///
                        
                        ///シングル・パラメータを拡張するなら、サポートしませんってのを出すとこ
                    }
                    
                }catch( IllegalAccessException e ){
                    Debug.out( CLASS ).println( e );
                }catch( IllegalArgumentException e ){
                    // Reached when the element is not a classFrom instance, or when args does not
                    // fit the setter's parameter list.
                    Debug.out( CLASS ).println( e );
                }catch( InvocationTargetException e ){
                    Debug.out( CLASS ).println( e );
                }
            }//for( final Iterator elems = setFrom.iterator(); elems.hasNext(); ){
            
            ///test block
            Debug.out( CLASS ).println( "finish." );///
            
        }catch( SecurityException e ){
            // A SecurityException from either lookup ends the call before any element is read.
            Debug.out( CLASS ).println( e );
            
        }catch( NoSuchMethodException e ){
            Debug.out( CLASS ).println( e );
        }
    }
    
    
    /**
     * Passes each element itself, not a getter result, to a one-parameter setter on objTo. As with
     * argClass above, setterParam must be a reference type for isInstance to accept anything.
     */
    public static void passTo( final Collection setFrom,
                               final Object objTo,
                               final Class classTo,
                               final String setterMethodName,
                               final Class setterParam ){
        // The fresh one-slot array makes index 0 the only slot, so the setter must take exactly
        // one parameter.
        passTo( setFrom, objTo, classTo, setterMethodName, new Class[]{ setterParam }, new Object[1], 0 );
    }
    
    /**
     * Runs the same loop as the getter-based core without the source call. Each element of setFrom
     * that is an instance of setterParams[propIndex] is stored in args[propIndex] and passed to
     * the setter. Other elements, including null, are skipped with a message.
     */
    public static void passTo( final Collection setFrom,
                               final Object objTo,
                               final Class classTo,
                               final String setterMethodName,
                               final Class[] setterParams,
                               final Object[] args,
                               final int propIndex ){
        
        try{
            // The setter lookup comes first, so a missing setter means no element is read.
            final Method setter = classTo.getMethod( setterMethodName, setterParams );
            
            for( final Iterator elems = setFrom.iterator(); elems.hasNext(); ){
                final Object prop = elems.next();
                if( setterParams[propIndex].isInstance( prop ) ){
                    try{
                        // The slot is overwritten for each accepted element, and the other slots
                        // stay as the caller filled them.
                        args[propIndex] = prop;
                        // objTo is the receiver for every call; the collection only supplies
                        // arguments.
                        setter.invoke( objTo, args );
                        
                        /// test block
                        Debug.out( CLASS ).println( "invoked." );///
                        
                    }catch( IllegalAccessException e ){
                        Debug.out( CLASS ).println( e );
                    }catch( IllegalArgumentException e ){
                        Debug.out( CLASS ).println( e );
                    }catch( InvocationTargetException e ){
                        Debug.out( CLASS ).println( e );
                    }
                }else{
                    ///test block
                    Debug.out( CLASS ).println( "elem isn't parameter type." );///
                    ///シングル・パラメータを拡張するなら、サポートしませんってのを出すとこ
                }
            }//for( final Iterator elems = setFrom.iterator(); elems.hasNext(); ){
            
            ///test block
            Debug.out( CLASS ).println( "finish." );
            
        }catch( SecurityException e ){
            // As in the other core, a security failure during lookup ends the call with a single
            // log line.
            Debug.out( CLASS ).println( e );
            
        }catch( NoSuchMethodException e ){
            Debug.out( CLASS ).println( e );
        }
    }
    
}
