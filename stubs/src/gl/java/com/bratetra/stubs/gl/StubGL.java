// Stand-in for the host's OpenGL: installed only by the start and the tests; draws nothing.
//
// One java.lang.reflect.Proxy handler answers both libGDX's GL20 (Gdx.gl / Gdx.gl20) and the
// GL10 that AndroidGraphics.onSurfaceCreated/onSurfaceChanged/onDrawFrame take. It answers what
// libGDX 1.11.0 checks: shaders compile and programs link, handles are fresh and non-zero,
// uniform and attribute locations are non-negative, framebuffers are complete, glGetString and
// glGetIntegerv give usable values. Every other call does nothing and returns 0/false/null.
package com.bratetra.stubs.gl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class StubGL implements InvocationHandler {
    public static final int MAX_TEXTURE_SIZE = 4096;

    public final GL20 gl20;
    public final GL10 gl10;

    private final AtomicInteger nextHandle = new AtomicInteger(1);
    private final Map<String, AtomicInteger> calls = new ConcurrentHashMap<>();
    private volatile int[] viewport = {0, 0, 0, 0};

    public StubGL() {
        ClassLoader loader = StubGL.class.getClassLoader();
        gl20 = (GL20) Proxy.newProxyInstance(loader, new Class<?>[] {GL20.class}, this);
        gl10 = (GL10) Proxy.newProxyInstance(loader, new Class<?>[] {GL10.class}, this);
    }

    /**
     * Creates a stub and makes it Gdx.gl and Gdx.gl20 (Gdx.gl30 becomes null). If Gdx.graphics is
     * already set it is handed the stub too, so AndroidGraphics.setupGL keeps it instead of
     * creating AndroidGL20.
     */
    public static StubGL install() {
        StubGL stub = new StubGL();
        if (Gdx.graphics != null) {
            Gdx.graphics.setGL20(stub.gl20);
        }
        Gdx.gl = stub.gl20;
        Gdx.gl20 = stub.gl20;
        Gdx.gl30 = null;
        return stub;
    }

    /** How many times a GL method of this name was called, through either interface. */
    public int callCount(String methodName) {
        AtomicInteger count = calls.get(methodName);
        return count == null ? 0 : count.get();
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (method.getDeclaringClass() == Object.class) {
            switch (name) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return "StubGL";
            }
        }
        calls.computeIfAbsent(name, k -> new AtomicInteger()).incrementAndGet();
        Class<?>[] types = method.getParameterTypes();
        switch (name) {
            case "glGetString":
                return string((Integer) args[0]);
            case "glGetShaderiv":
            case "glGetProgramiv":
                put(args[2], 0, status((Integer) args[1]));
                return null;
            case "glGetShaderInfoLog":
            case "glGetProgramInfoLog":
            case "glGetActiveAttrib":
            case "glGetActiveUniform":
                return "";
            case "glCreateShader":
            case "glCreateProgram":
            case "glGetUniformLocation":
            case "glGetAttribLocation":
                // Every call gives a new number, so the same uniform or attribute name asked twice
                // gets two locations. GL, by contrast, gives one location per name and -1 for an
                // unknown one.
                return nextHandle.getAndIncrement();
            case "glCheckFramebufferStatus":
                return GL20.GL_FRAMEBUFFER_COMPLETE;
            case "glViewport":
                viewport = new int[] {(Integer) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3]};
                return null;
            case "glGetIntegerv":
                int[] values = integers((Integer) args[0]);
                int offset = types.length == 3 ? (Integer) args[2] : 0;
                for (int n = 0; n < values.length; n++) {
                    put(args[1], offset + n, values[n]);
                }
                return null;
            default:
                break;
        }
        if (name.startsWith("glGen") && !name.startsWith("glGenerate")) {
            if (method.getReturnType() == int.class && types.length == 0) {
                return nextHandle.getAndIncrement();
            }
            if (types.length >= 2 && types[0] == int.class) {
                // glGenTextures(n, IntBuffer) or GL10's glGenTextures(n, int[], offset)
                int count = (Integer) args[0];
                int offset = types.length == 3 ? (Integer) args[2] : 0;
                for (int n = 0; n < count; n++) {
                    put(args[1], offset + n, nextHandle.getAndIncrement());
                }
                return null;
            }
        }
        return zero(method.getReturnType());
    }

    private static String string(int pname) {
        switch (pname) {
            case GL20.GL_VERSION:
                return "OpenGL ES 2.0 stub";
            case GL20.GL_SHADING_LANGUAGE_VERSION:
                return "OpenGL ES GLSL ES 1.00 stub";
            case GL20.GL_EXTENSIONS:
                return "";
            default:
                return "stub";
        }
    }

    private static int status(int pname) {
        switch (pname) {
            case GL20.GL_COMPILE_STATUS:
            case GL20.GL_LINK_STATUS:
            case GL20.GL_VALIDATE_STATUS:
                return 1;
            default:
                return 0; // info log length, active attributes and uniforms, ...
        }
    }

    private int[] integers(int pname) {
        switch (pname) {
            case GL20.GL_MAX_TEXTURE_SIZE:
            case GL20.GL_MAX_RENDERBUFFER_SIZE:
                // This is fixed at 4096 in this stub, whereas GL reports the device's own limit.
                return new int[] {MAX_TEXTURE_SIZE};
            case GL20.GL_MAX_VIEWPORT_DIMS:
                return new int[] {MAX_TEXTURE_SIZE, MAX_TEXTURE_SIZE};
            case GL20.GL_MAX_TEXTURE_IMAGE_UNITS:
            case GL20.GL_MAX_VERTEX_TEXTURE_IMAGE_UNITS:
            case GL20.GL_MAX_VERTEX_ATTRIBS:
                return new int[] {16};
            case GL20.GL_MAX_COMBINED_TEXTURE_IMAGE_UNITS:
                return new int[] {32};
            case GL20.GL_UNPACK_ALIGNMENT:
            case GL20.GL_PACK_ALIGNMENT:
                return new int[] {4};
            case GL20.GL_VIEWPORT:
                return viewport.clone();
            default:
                return new int[] {0}; // GL_FRAMEBUFFER_BINDING: the default framebuffer
        }
    }

    /** Writes at the buffer's position + index (as GL does), or at array[index]. */
    private static void put(Object target, int index, int value) {
        if (target instanceof IntBuffer) {
            IntBuffer buffer = (IntBuffer) target;
            int at = buffer.position() + index;
            if (at < buffer.limit()) {
                buffer.put(at, value);
            }
        } else if (target instanceof int[]) {
            int[] array = (int[]) target;
            if (index < array.length) {
                array[index] = value;
            }
        }
    }

    private static Object zero(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == short.class) {
            return (short) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        return (char) 0;
    }
}
