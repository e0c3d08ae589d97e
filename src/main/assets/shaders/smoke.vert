// Full-screen quad behind the particles (app.gl.SmokeRenderer).
attribute vec3 vPosition;
varying vec2 fPosition;

void main() {
    fPosition = vPosition.xy;
    gl_Position = vec4(vPosition, 1.0);
}
