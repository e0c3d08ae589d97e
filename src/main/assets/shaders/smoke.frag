// Slowly moving waves of the mood colour.
precision mediump float;
uniform vec4 vColor;
uniform float vVisibility;
uniform float vAspectRatio;
uniform float vTime;
varying vec2 fPosition;

void main() {
    vec2 p = vec2(fPosition.x * vAspectRatio, fPosition.y);
    float wave = 0.5 + 0.5 * sin(p.x * 2.0 + vTime * 0.3) * cos(p.y * 2.0 - vTime * 0.2);
    gl_FragColor = vec4(vColor.rgb, vColor.a * wave * vVisibility);
}
